package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import gj.c_2

/**
 * Both fields default to null; check statusCode for null before comparing it.
 */
data class JoinTournamentResponse (

    @c_2("message"    ) var message    : String? = null,
    @c_2("statusCode" ) var statusCode : Int?    = null

    )
