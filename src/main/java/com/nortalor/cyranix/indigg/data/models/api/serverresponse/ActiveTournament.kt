/*
 * Holds one tournament record parsed by Gson from a server JSON response, with each property bound
 * to its snake_case key through @SerializedName. Every property is nullable and defaults to null,
 * so a key absent from the JSON leaves that field null. Counts and prices arrive as Int; all times
 * stay as unparsed strings, kept in paired date and timestamp forms.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

/**
 * equals and hashCode cover all 24 properties, so two records differing only in updatedAt are
 * unequal. Because every property is var, changing one after the object is placed in a HashSet or
 * used as a map key changes its hash.
 */
data class ActiveTournament(

    @SerializedName("ends_at_date")
    var endsAtDate: String? = null,

    @SerializedName("min_registration_start_limit")
    var minRegistrationStartLimit: Int? = null,

    @SerializedName("participants_count")
    var participantsCount: Int? = null,

    @SerializedName("game_uid")
    var gameUid: String? = null,

    @SerializedName("tournament_uid")
    var tournamentUid: String? = null,

    @SerializedName("starts_at_timestamp")
    var startsAtTimestamp: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("buy_in_price")
    var buyInPrice: Int? = null,

    @SerializedName("ends_at_timestamp")
    var endsAtTimestamp: String? = null,

    @SerializedName("entry_type")
    var entryType: String? = null,

    @SerializedName("total_players_rewarded")
    var totalPlayersRewarded: Int? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("schedules_at_date")
    var schedulesAtDate: String? = null,

    @SerializedName("moves_to_lobby_at_date")
    var movesToLobbyAtDate: String? = null,

    @SerializedName("locks_at_timestamp")
    var locksAtTimestamp: String? = null,

    @SerializedName("locks_at_date")
    var locksAtDate: String? = null,

    @SerializedName("schedules_at_timestamp")
    var schedulesAtTimestamp: String? = null,

    @SerializedName("lock_type")
    var lockType: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("moves_to_lobby_at_timestamp")
    var movesToLobbyAtTimestamp: String? = null,

    @SerializedName("booking_type")
    var bookingType: String? = null,

    @SerializedName("starts_at_date")
    var startsAtDate: String? = null,

    @SerializedName("tournament_size")
    var tournamentSize: Int? = null,

    @SerializedName("title")
    var title: String? = null

)
