/*
 * Holds a Gson-mapped reply with a score, a rank, a message text and a boolean status flag.
 */
package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName

data class LeaderboardRankResponse(
    @SerializedName("score") val score: Int,
    @SerializedName("rank") val rank: Int,
    @SerializedName("msg") val message: String,
    @SerializedName("status") val status: Boolean
)
