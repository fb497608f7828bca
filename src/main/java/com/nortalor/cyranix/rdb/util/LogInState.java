/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.nortalor.cyranix.rdb.util;

public class LogInState {
}
