/*
 * Gson maps the short JSON key "d" of this leaderboard reply to the player list, alongside
 * message, status and execution time.
 */
package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName

data class LeaderboardResponse(
    @SerializedName("msg") val message: String,
    @SerializedName("d") val players: List<LeaderboardPlayer>,
    @SerializedName("status") val status: Boolean,
    @SerializedName("exetime") val executionTime: Int
)
