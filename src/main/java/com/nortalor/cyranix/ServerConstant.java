/*
 * An empty class with no fields, methods or constants.
 */
package com.nortalor.cyranix;

public class ServerConstant {
}
