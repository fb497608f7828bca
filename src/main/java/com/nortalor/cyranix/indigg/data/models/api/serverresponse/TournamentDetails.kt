package com.nortalor.cyranix.indigg.data.models.api.serverresponse

/**
 * The tournament details reply (getTournamentDetails) under the name its handler uses.
 */
typealias TournamentDetails = ActiveTournamentDetails
