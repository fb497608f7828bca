package com.nortalor.cyranix.rdb.multiplayer.goserver

import com.nortalor.cyranix.rdb.multiplayer.misc.Round
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners

/**
 * Maps a round index (0..3, anything else is the fifth round) to the
 * matching `Winners` setter.
 */
class RoundSetter(
    private val winners: Winners,
    private val roundIndex: Int,
) : (Round) -> Unit {
    override fun invoke(round: Round) {
        // Negative indices and anything above 3 all go to setR5, so no index throws.
        when (roundIndex) {
            0 -> winners.setR1(round)
            1 -> winners.setR2(round)
            2 -> winners.setR3(round)
            3 -> winners.setR4(round)
            else -> winners.setR5(round)
        }
    }
}
