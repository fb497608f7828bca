/*
 * Pairs an Int key with a list of Double values.
 */
package com.nortalor.cyranix.models

data class KeyListValue(val key: Int, val value: List<Double>)
