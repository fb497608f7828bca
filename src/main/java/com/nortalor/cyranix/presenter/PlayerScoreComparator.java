/*
 * Orders players by total score, lowest first.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.models.Player;

import java.util.Comparator;

class PlayerScoreComparator implements Comparator
{
    @Override
    public final int compare(final Object o, final Object o2)
    {
        final Player player = (Player)o;
        final Player player2 = (Player)o2;
        // It compares with greater-than and less-than rather than subtraction, so scores far apart
        // cannot overflow, and equal scores give 0.
        if (player.getTotalScore() > player2.getTotalScore()) {
            return 1;
        }
        if (player.getTotalScore() < player2.getTotalScore()) {
            return -1;
        }
        return 0;
    }
}
