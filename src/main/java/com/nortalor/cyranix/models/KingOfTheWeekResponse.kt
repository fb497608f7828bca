package com.nortalor.cyranix.models

import gj.c_2

/**
 * Property names differ from their c_2 keys. For example, winners is tagged "d".
 */
data class KingOfTheWeekResponse(
    @c_2("msg") val message: String,
    @c_2("d") val winners: List<WeeklyWinner>,
    @c_2("week") val weekNumber: Int,
    @c_2("status") val status: Boolean
)
