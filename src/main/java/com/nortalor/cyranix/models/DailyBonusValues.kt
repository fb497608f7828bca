/*
 * Seven daily bonus amounts, each defaulting to 0 when its key is absent.
 */
package com.nortalor.cyranix.models

data class DailyBonusValues(
    val d1: Int = 0,
    val d2: Int = 0,
    val d3: Int = 0,
    val d4: Int = 0,
    val d5: Int = 0,
    val d6: Int = 0,
    val d7: Int = 0
)
