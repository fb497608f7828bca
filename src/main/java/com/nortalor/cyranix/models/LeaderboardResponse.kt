package com.nortalor.cyranix.models

import gj.c_2

/**
 * players is annotated with "d" rather than a spelled-out name.
 */
data class LeaderboardResponse(
    @c_2("msg") val message: String,
    @c_2("d") val players: List<LeaderboardPlayer>,
    @c_2("status") val status: Boolean,
    @c_2("exetime") val executionTime: Int
)
