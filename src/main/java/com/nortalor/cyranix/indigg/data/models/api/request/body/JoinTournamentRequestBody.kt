/*
 * Carries one required stake as a non-null Int, compared by data-class equality.
 */
package com.nortalor.cyranix.indigg.data.models.api.request.body

data class JoinTournamentRequestBody(val joiningStake: Int)
