/*
 * Identifies the player, tournament and game for a score submission; each id is optional and
 * defaults to null.
 */
package com.nortalor.cyranix.indigg.data.models.api.request.submitScore

import com.google.gson.annotations.SerializedName

data class Metadata(
    @field:SerializedName("playerId")
    var playerId: String? = null,
    @field:SerializedName("tournamentId")
    var tournamentId: String? = null,
    @field:SerializedName("gameId")
    var gameId: String? = null)
