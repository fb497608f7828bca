package com.nortalor.cyranix.models

import gj.c_2

/**
 * userId is held as a Long, while coins stays an Int.
 */
data class WeeklyWinner(
    @c_2("uid") val userId: Long,
    @c_2("n") val name: String,
    @c_2("av") val avatarUrl: String,
    @c_2("c") val countryCode: String,
    @c_2("coins") val coins: Int
)
