/*
 * Gson maps a session's user context into a session id, token, gamer id, score, level, wallet
 * address and joined tournament ids.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every field but joinedTournaments is nullable and defaults to null; that list starts empty when
 * its key is absent.
 */
data class SessionUserContextResponse(
    @SerializedName(
        "session_id"
    ) var sessionId: String? = null,
    @SerializedName(
        "token"

    ) var token: String? = null,
    @SerializedName(
        "gamer_id"
    ) var gamerId: String? = null,
    @SerializedName(
        "score"
    ) var score: Int? = null,
    @SerializedName(
        "level"
    ) var level: Int? = null,
    @SerializedName(
        "wallet_address"
    ) var walletAddress: String? = null,
    @SerializedName(
        "joined_tournaments"
    ) var joinedTournaments: ArrayList<String> = ArrayList()
)
