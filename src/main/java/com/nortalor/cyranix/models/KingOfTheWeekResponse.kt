package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from their SerializedName keys. For example, winners is tagged "d".
 */
data class KingOfTheWeekResponse(
    @SerializedName("msg") val message: String,
    @SerializedName("d") val winners: List<WeeklyWinner>,
    @SerializedName("week") val weekNumber: Int,
    @SerializedName("status") val status: Boolean
)
