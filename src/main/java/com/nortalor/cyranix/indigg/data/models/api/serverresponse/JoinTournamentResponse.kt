/*
 * Holds the message and status code returned after a tournament join request; both can be null.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class JoinTournamentResponse (

    @SerializedName("message"    ) var message    : String? = null,
    @SerializedName("statusCode" ) var statusCode : Int?    = null

    )
