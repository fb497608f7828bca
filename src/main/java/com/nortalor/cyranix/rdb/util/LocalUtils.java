/*
 * Static helpers for a four-seat trick game. computeScore turns a bid and the tricks taken into a
 * score. clearPlayedCard empties the first of thirteen card slots that holds a given card id.
 * computeWinners sums each seat's per-round values over up to five rounds and writes the seat
 * ranking back into the same Winners object.
 */
package com.nortalor.cyranix.rdb.util;

import android.util.Pair;

import com.nortalor.cyranix.rdb.dbModel.CardsIdsWithTime;
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds;
import com.nortalor.cyranix.rdb.multiplayer.misc.Round;
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners;
import com.nortalor.cyranix.utils.CardUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public final class LocalUtils {

    /**
     * Returns 0 when either value is null, minus the bid when the tricks fall short, and otherwise
     * the bid plus 0.1 per extra trick. Example: bid 3 with 5 tricks gives 3 + 2 × 0.1 = 3.2; bid
     * 3 with 2 tricks gives -3.
     */
    public static float computeScore(Integer bid, Integer myTrick) {
        if (myTrick == null || bid == null) {
            return 0;
        }
        if (myTrick < bid) {
            return -bid;
        }
        return bid + ((myTrick - bid) * 0.1f);
    }

    /**
     * Checks slots e through q in that order and nulls only the first one equal to myCard, so a
     * card id held in two slots loses only one. No match, a null holder or a null inner object
     * leaves everything unchanged.
     */
    public static void clearPlayedCard(int myCard, CardsIdsWithTime cardIds) {
        if (Objects.isNull(cardIds) || Objects.isNull(cardIds.getC())) {
            return;
        }
        CardIds cardIdsPojo = cardIds.getC();
        // The nonNull test must come before the comparison, because comparing an int with a null
        // Integer unboxes it and throws NullPointerException.
        if (Objects.nonNull(cardIdsPojo.getE()) && myCard == cardIdsPojo.getE()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));

            cardIdsPojo.setE(null);
            return;
        }
        if (Objects.nonNull(cardIdsPojo.getF()) && myCard == cardIdsPojo.getF()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));
            cardIdsPojo.setF(null);

            return;
        }
        if (Objects.nonNull(cardIdsPojo.getG()) && myCard == cardIdsPojo.getG()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));

            cardIdsPojo.setG(null);

            return;
        }
        if (Objects.nonNull(cardIdsPojo.getH()) && myCard == cardIdsPojo.getH()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));

            cardIdsPojo.setH(null);
            return;
        }
        if (Objects.nonNull(cardIdsPojo.getI()) && myCard == cardIdsPojo.getI()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));
            cardIdsPojo.setI(null);
            return;
        }
        if (Objects.nonNull(cardIdsPojo.getJ()) && myCard == cardIdsPojo.getJ()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));
            cardIdsPojo.setJ(null);
            return;
        }
        if (Objects.nonNull(cardIdsPojo.getK()) && myCard == cardIdsPojo.getK()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));
            cardIdsPojo.setK(null);
            return;
        }
        if (Objects.nonNull(cardIdsPojo.getL()) && myCard == cardIdsPojo.getL()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));
            cardIdsPojo.setL(null);
            return;
        }
        if (Objects.nonNull(cardIdsPojo.getM()) && myCard == cardIdsPojo.getM()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));
            cardIdsPojo.setM(null);
            return;
        }
        if (Objects.nonNull(cardIdsPojo.getN()) && myCard == cardIdsPojo.getN()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));
            cardIdsPojo.setN(null);
            return;
        }
        if (Objects.nonNull(cardIdsPojo.getO()) && myCard == cardIdsPojo.getO()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));
            cardIdsPojo.setO(null);
            return;
        }
        if (Objects.nonNull(cardIdsPojo.getP()) && myCard == cardIdsPojo.getP()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));
            cardIdsPojo.setP(null);
            return;
        }
        if (Objects.nonNull(cardIdsPojo.getQ()) && myCard == cardIdsPojo.getQ()) {
            String c = new Gson().toJson(CardUtils.fromCardId(myCard));
            cardIdsPojo.setQ(null);
        }
    }

    /**
     * winners must be non-null. A missing round or a null seat value adds nothing, so a seat with
     * no data totals 0.
     */
    public static void computeWinners(Winners winners) {
        float i_wins = 0.0f;
        float j_wins = 0.0f;
        float k_wins = 0.0f;
        float l_wins = 0.0f;
        if (winners.getR1() != null) {
            Round r = winners.getR1();
            if (r.getI() != null)
                i_wins += r.getI();
            if (r.getJ() != null)
                j_wins += r.getJ();
            if (r.getK() != null)
                k_wins += r.getK();
            if (r.getL() != null)
                l_wins += r.getL();


        }
        if (winners.getR2() != null) {
            Round r = winners.getR2();
            if (r.getI() != null)
                i_wins += r.getI();
            if (r.getJ() != null)
                j_wins += r.getJ();
            if (r.getK() != null)
                k_wins += r.getK();
            if (r.getL() != null)
                l_wins += r.getL();


        }
        if (winners.getR3() != null) {
            Round r = winners.getR3();
            if (r.getI() != null)
                i_wins += r.getI();
            if (r.getJ() != null)
                j_wins += r.getJ();
            if (r.getK() != null)
                k_wins += r.getK();
            if (r.getL() != null)
                l_wins += r.getL();

        }
        if (winners.getR4() != null) {
            Round r = winners.getR4();
            if (r.getI() != null)
                i_wins += r.getI();
            if (r.getJ() != null)
                j_wins += r.getJ();
            if (r.getK() != null)
                k_wins += r.getK();
            if (r.getL() != null)
                l_wins += r.getL();

        }
        if (winners.getR5() != null) {
            Round r = winners.getR5();
            if (r.getI() != null)
                i_wins += r.getI();
            if (r.getJ() != null)
                j_wins += r.getJ();
            if (r.getK() != null)
                k_wins += r.getK();
            if (r.getL() != null)
                l_wins += r.getL();
        }
        List<Pair<String, Float>> list = new ArrayList<>();
        list.add(new Pair<>("i", i_wins));
        list.add(new Pair<>("j", j_wins));
        list.add(new Pair<>("k", k_wins));
        list.add(new Pair<>("l", l_wins));
        // Orders the seats by total, highest first.
        Collections.sort(list, new Comparator<Pair<String, Float>>() {
            @Override
            public int compare(Pair<String, Float> o1, Pair<String, Float> o2) {
                if (o1.second == o2.second) {
                    return 0;
                } else if (o1.second < o2.second) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });


        // Builds a dense ranking: tied seats share one entry joined by commas, and unused trailing
        // entries stay null. Example: totals i=5, j=5, k=3, l=1 give ["i,j", "k", "l", null], with
        // tied seats in sorted order.
        String[] position = new String[4];
        position[0] = list.get(0).first;
        int pos = 0;
        // Ties are tested with equals on the Float values, each seat against the one just before
        // it.
        if (list.get(1).second.equals(list.get(0).second)) {
            position[pos] = position[pos] + "," + list.get(1).first;
        } else {
            pos = 1;
            position[pos] = list.get(1).first;
        }
        if (list.get(2).second.equals(list.get(1).second)) {
            position[pos] = position[pos] + "," + list.get(2).first;
        } else {
            // pos advances only when a new rank starts, so a later tie appends to the current
            // entry.
            position[++pos] = list.get(2).first;
        }
        if (list.get(3).second.equals(list.get(2).second)) {
            position[pos] = position[pos] + "," + list.get(3).first;
        } else {
            // The last seat either joins the current entry or takes the next one; pos needs no
            // update because nothing follows.
            position[pos + 1] = list.get(3).first;
        }


        // All four fields are overwritten, so a null entry replaces any value the fields held
        // before.
        winners.setW1(position[0]);
        winners.setW2(position[1]);
        winners.setW3(position[2]);
        winners.setW4(position[3]);
    }


}
