package com.nortalor.cyranix.models

import gj.c_2

/**
 * All three are required. displayQuantity is a separate String from the numeric value.
 */
data class ItemQuantity(
    @c_2("t") val type: String,
    @c_2("v") val value: Int,
    @c_2("dq") val displayQuantity: String
)
