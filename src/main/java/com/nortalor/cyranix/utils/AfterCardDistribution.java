/*
 * Declares an empty interface with no methods or constants.
 */
package com.nortalor.cyranix.utils;

public interface AfterCardDistribution {
}
