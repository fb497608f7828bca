package com.nortalor.cyranix.models

import gj.c_2

/**
 * uid is the only property without a c_2 tag.
 */
data class LeaderboardPlayer(
    val uid: Long,
    @c_2("n") val name: String,
    @c_2("av") val avatarUrl: String,
    @c_2("c") val countryCode: String,
    @c_2("coins") val coins: Int
)
