package com.nortalor.cyranix.utils;

/**
 * Interface definition for a callback to be invoked when bad token exception is thrown
 */

public interface BadTokenListener {
}
