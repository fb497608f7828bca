package com.nortalor.cyranix.indigg.data.models.api.request.submitScore

import gj.c_2

/**
 * Every field defaults to null, so Metadata() builds an empty instance.
 */
data class Metadata(
    @field:c_2("playerId")
    var playerId: String? = null,
    @field:c_2("tournamentId")
    var tournamentId: String? = null,
    @field:c_2("gameId")
    var gameId: String? = null)
