package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import gj.c_2

/**
 * Every field is nullable and defaults to null, so an absent value stays null rather than becoming
 * 0 or an empty string, and callers must check for it. Dates and timestamps stay unparsed strings.
 * Equality and hashCode cover all mutable fields, so changing one alters a stored instance's hash.
 */
data class ActiveTournament(

    @c_2("ends_at_date")
    var endsAtDate: String? = null,

    @c_2("min_registration_start_limit")
    var minRegistrationStartLimit: Int? = null,

    @c_2("participants_count")
    var participantsCount: Int? = null,

    @c_2("game_uid")
    var gameUid: String? = null,

    @c_2("tournament_uid")
    var tournamentUid: String? = null,

    @c_2("starts_at_timestamp")
    var startsAtTimestamp: String? = null,

    @c_2("created_at")
    var createdAt: String? = null,

    @c_2("buy_in_price")
    var buyInPrice: Int? = null,

    @c_2("ends_at_timestamp")
    var endsAtTimestamp: String? = null,

    @c_2("entry_type")
    var entryType: String? = null,

    @c_2("total_players_rewarded")
    var totalPlayersRewarded: Int? = null,

    @c_2("updated_at")
    var updatedAt: String? = null,

    @c_2("schedules_at_date")
    var schedulesAtDate: String? = null,

    @c_2("moves_to_lobby_at_date")
    var movesToLobbyAtDate: String? = null,

    @c_2("locks_at_timestamp")
    var locksAtTimestamp: String? = null,

    @c_2("locks_at_date")
    var locksAtDate: String? = null,

    @c_2("schedules_at_timestamp")
    var schedulesAtTimestamp: String? = null,

    @c_2("lock_type")
    var lockType: String? = null,

    @c_2("description")
    var description: String? = null,

    @c_2("moves_to_lobby_at_timestamp")
    var movesToLobbyAtTimestamp: String? = null,

    @c_2("booking_type")
    var bookingType: String? = null,

    @c_2("starts_at_date")
    var startsAtDate: String? = null,

    @c_2("tournament_size")
    var tournamentSize: Int? = null,

    @c_2("title")
    var title: String? = null

)
