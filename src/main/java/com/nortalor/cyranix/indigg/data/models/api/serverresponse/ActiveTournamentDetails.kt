/*
 * Carries one tournament's details as plain data; every field is nullable and defaults to null, so
 * an instance can be built from any subset of values.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

data class ActiveTournamentDetails(
    val tournament_uid: String? = null,
    val game_uid: String? = null,
    val tournament_status: String? = null,
    val title: String? = null,
    val description: String? = null,
    val buy_in_price: Int? = null,
    val tournament_size: Int? = null,
    val participants_count: Int? = null,
    val schedules_at_timestamp: String? = null,
    val starts_at_timestamp: String? = null,
    val moves_to_lobby_at_timestamp: String? = null,
    val locks_at_timestamp: String? = null,
    val ends_at_timestamp: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)
