/*
 * Empty public class with no fields, methods or state.
 */
package com.nortalor.cyranix.utils;

public class LogUtil {
}
