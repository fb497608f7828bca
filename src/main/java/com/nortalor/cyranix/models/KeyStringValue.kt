/*
 * Pairs a String key with an Int value, not a String one.
 */
package com.nortalor.cyranix.models

data class KeyStringValue(val key:String, val value: Int)
