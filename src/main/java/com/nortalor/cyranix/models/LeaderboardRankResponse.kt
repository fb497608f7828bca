package com.nortalor.cyranix.models

import gj.c_2

/**
 * Holds one player's score and rank with the status flag and message.
 */
data class LeaderboardRankResponse(
    @c_2("score") val score: Int,
    @c_2("rank") val rank: Int,
    @c_2("msg") val message: String,
    @c_2("status") val status: Boolean
)
