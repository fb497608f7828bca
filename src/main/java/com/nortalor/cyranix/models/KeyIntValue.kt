/*
 * Pairs an Int key with one Int value; equality compares both.
 */
package com.nortalor.cyranix.models

data class KeyIntValue(val key: Int, val value: Int)
