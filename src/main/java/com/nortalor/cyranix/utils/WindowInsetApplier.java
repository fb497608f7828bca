/*
 * Empty class with no fields, constructors or methods declared.
 */
package com.nortalor.cyranix.utils;

public final class WindowInsetApplier {
}
