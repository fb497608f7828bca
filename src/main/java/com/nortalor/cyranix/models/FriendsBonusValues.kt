/*
 * Groups five Int values, f1 to f100, each defaulting to zero.
 */
package com.nortalor.cyranix.models

data class FriendsBonusValues(
    val f1: Int = 0,
    val f10: Int = 0,
    val f25: Int = 0,
    val f50: Int = 0,
    val f100: Int = 0
)
