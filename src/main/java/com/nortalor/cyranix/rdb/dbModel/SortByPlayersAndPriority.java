/*
 * Orders SpecialTable objects so that priority "M" comes first, then "H", then "L", then "NM".
 * Within one priority, tables with more players come first. When players and priority both match,
 * the larger bet comes first, and then the larger number of rounds. The private helpers are
 * reached only from compare, and only when player counts are equal and both priorities are the
 * same one of the four known codes.
 */
package com.nortalor.cyranix.rdb.dbModel;

import com.nortalor.cyranix.models.SpecialTable;

import java.util.Comparator;

/**
 * Implements the raw Comparator, so compare receives Object arguments and casts them; an element
 * that is not a SpecialTable throws ClassCastException.
 */
public class SortByPlayersAndPriority implements Comparator {
    /**
     * Returns -1 when t1 has the larger bet, so larger bets sort first; for example, bets of 50
     * and 20 give -1. Equal bets fall through to the rounds comparison.
     */
    private int sortByBetAmount(SpecialTable t1, SpecialTable t2){
        if (t1.getBetAmount() == t2.getBetAmount()){
            return sortByRounds(t1, t2);
        } else {
            return t1.getBetAmount() > t2.getBetAmount() ? -1 : 1;
        }
    }

    /**
     * Last tie-breaker: more rounds sorts first, and 0 is returned only when bets and rounds are
     * both equal. For example, rounds of 3 and 5 give 1, so the second table goes first.
     */
    private int sortByRounds(SpecialTable t1, SpecialTable t2){
        if (t1.getNumOfRounds() == t2.getNumOfRounds()){
            return 0;
        } else {
            return t1.getNumOfRounds() > t2.getNumOfRounds() ? -1 : 1;
        }
    }

    @Override
    public int compare(Object a, Object b) {

        SpecialTable t1 = (SpecialTable) a;
        SpecialTable t2 = (SpecialTable) b;

        // With equal player counts, the same known priority falls to bet and rounds, and different
        // priorities follow the order M, H, L, NM.
        if (t1.getPlayers() == t2.getPlayers()) {

            if (t1.getPriority().equals("M") && t2.getPriority().equals("M")) {
                return sortByBetAmount(t1, t2);

            } else if (t1.getPriority().equals("H") && t2.getPriority().equals("H")) {
                return sortByBetAmount(t1, t2);

            } else if (t1.getPriority().equals("L") && t2.getPriority().equals("L")) {
                return sortByBetAmount(t1, t2);

            } else if (t1.getPriority().equals("NM") && t2.getPriority().equals("NM")) {
                return sortByBetAmount(t1, t2);

            } else if (t1.getPriority().equals("M") && (t2.getPriority().equals("H") || t2.getPriority().equals("L") || t2.getPriority().equals("NM"))) {
                return -1;

            } else if (t1.getPriority().equals("H") && (t2.getPriority().equals("L") || t2.getPriority().equals("NM")) && (!t2.getPriority().equals("M"))) {
                return -1;

            } else if (t1.getPriority().equals("H") && (t2.getPriority().equals("M"))) {
                return 1;

            } else if (t1.getPriority().equals("L") && (t2.getPriority().equals("NM"))) {
                return -1;

            } else if (t1.getPriority().equals("L") && (t2.getPriority().equals("M") || t2.getPriority().equals("H"))) {
                return 1;

            } else if (t1.getPriority().equals("NM") && (!t2.getPriority().equals("NM"))) {
                return 1;

            } else {
                return 0;
            }

        } else {
            // Here t1 has more players. The same priority puts t1 first, while different
            // priorities still follow M, H, L, NM, so priority outranks the player count.
            if (t1.getPlayers() > t2.getPlayers()) {

                if (t1.getPriority().equals("M") && t2.getPriority().equals("M")) {
                    return -1;

                } else if (t1.getPriority().equals("H") && t2.getPriority().equals("H")) {
                    return -1;

                } else if (t1.getPriority().equals("L") && t2.getPriority().equals("L")) {
                    return -1;

                } else if (t1.getPriority().equals("NM") && t2.getPriority().equals("NM")) {
                    return -1;

                } else if (t1.getPriority().equals("M") && (t2.getPriority().equals("H") || t2.getPriority().equals("L") || t2.getPriority().equals("NM"))) {
                    return -1;

                } else if (t1.getPriority().equals("H") && (t2.getPriority().equals("L") || t2.getPriority().equals("NM")) && (!t2.getPriority().equals("M"))) {
                    return -1;

                } else if (t1.getPriority().equals("H") && (t2.getPriority().equals("M"))) {
                    return 1;

                } else if (t1.getPriority().equals("L") && (t2.getPriority().equals("NM"))) {
                    return -1;

                } else if (t1.getPriority().equals("L") && (t2.getPriority().equals("M") || t2.getPriority().equals("H"))) {
                    return 1;

                } else if (t1.getPriority().equals("NM") && (!t2.getPriority().equals("NM"))) {
                    return 1;

                } else {
                    return -1;
                }

            } else { // when t2 > t1

                // Mirror of the branch above: the same priority puts t2 first because it has more
                // players, and otherwise the priority order decides.
                if (t1.getPriority().equals("M") && t2.getPriority().equals("M")) {
                    return 1;

                } else if (t1.getPriority().equals("H") && t2.getPriority().equals("H")) {
                    return 1;

                } else if (t1.getPriority().equals("L") && t2.getPriority().equals("L")) {
                    return 1;

                } else if (t1.getPriority().equals("NM") && t2.getPriority().equals("NM")) {
                    return 1;

                } else if (t1.getPriority().equals("M") && (t2.getPriority().equals("H") || t2.getPriority().equals("L") || t2.getPriority().equals("NM"))) {
                    return -1;

                } else if (t1.getPriority().equals("H") && (t2.getPriority().equals("L") || t2.getPriority().equals("NM")) && (!t2.getPriority().equals("M"))) {
                    return -1;

                } else if (t1.getPriority().equals("H") && (t2.getPriority().equals("M"))) {
                    return 1;

                } else if (t1.getPriority().equals("L") && (t2.getPriority().equals("NM"))) {
                    return -1;

                } else if (t1.getPriority().equals("L") && (t2.getPriority().equals("M") || t2.getPriority().equals("H"))) {
                    return 1;

                } else if (t1.getPriority().equals("NM") && (t2.getPriority().equals("NM"))) {
                    return 1;

                } else {
                    // An unrecognised priority again falls back to player count, so the table with
                    // more players, t2, goes first.
                    return 1;
                }
            }
        }
    }
}
