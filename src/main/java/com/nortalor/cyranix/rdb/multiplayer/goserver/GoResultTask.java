/*
 * A Runnable that performs one deferred action, chosen by type, on an untyped target and argument,
 * casting both to what that branch expects. Types 0 to 2 forward the argument to a listener or a
 * Function1. Any other type treats the target as a SnapshotTranslator and the argument as a result
 * JSON: it updates the scoreboard, builds per-seat rank and payout maps, reports them, and then
 * signals the game start. If the target or argument has the wrong class for the given type, run
 * fails with ClassCastException.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver;


import com.nortalor.cyranix.models.ConfigResponse;
import com.nortalor.cyranix.rdb.multiplayer.RtmShared;
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners;
import com.nortalor.cyranix.views.game.models.Player;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// Runs one of several deferred actions, selected by {@code type}.
public final class GoResultTask implements Runnable {
    /**
     * 0 selects the active-game listener, 1 the ConfigResponse callback, 2 the JSONObject
     * callback, and any other value the results branch.
     */
    public final int type;
    /**
     * Receiver of the action; the class it must have depends on type.
     */
    public final Object target;
    public final Object argument;

    public GoResultTask(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object target = this.target;
        Object restore = this.argument;
        switch (i) {
            case 0: {
                GoBackend.ActiveGameListener handler = (GoBackend.ActiveGameListener) target;
                GoBackend.ActiveGame detail = (GoBackend.ActiveGame) restore;
                GoBackend backend = GoBackend.INSTANCE;
                String tableId = detail.tableId;
                // The listener gets the game's mode, betId and rounds, in that order, as its three
                // int arguments.
                handler.onActiveGameChanged(detail.mode, detail.betId, detail.rounds);
                return;
            }
            case 1: {
                ((Function1) target).invoke((ConfigResponse) restore);
                return;
            }
            case 2: {
                ((Function1) target).invoke((JSONObject) restore);
                return;
            }
            default: {
                SnapshotTranslator translator = (SnapshotTranslator) target;
                final JSONObject resultDetail = (JSONObject) restore;
                final RtmShared.RealTimeEventsCallBack realTimeCallback = translator.callback;
                // The scoreboard is applied from the whole result object before its results
                // section is read, with the two flags fixed at true and false.
                translator.handleScoreBoard(resultDetail, true, false);
                JSONObject results = resultDetail.optJSONObject("results");
                // Without a results object, no maps are built and only onGameStart fires.
                if (results != null) {
                    final HashMap<Player.PlayerSequence, Player.PlayerResult> resultMap = new HashMap<>();
                    final HashMap<Player.PlayerSequence, Integer> payoutMap = new HashMap<>();
                    // One builder for each rank from 1 to 4; each one collects a comma-separated
                    // list of the seat keys that finished at that rank.
                    final StringBuilder[] buckets = {new StringBuilder(), new StringBuilder(), new StringBuilder(),
                            new StringBuilder()};
                    // Seats come from the translator, so result entries under keys it does not
                    // list are ignored.
                    for (final String seat : translator.getSeatKeys()) {
                        JSONObject verdict = results.optJSONObject(seat);
                        if (verdict == null) {
                            continue;
                        }
                        Player.PlayerSequence seq;
                        try {
                            // Seat keys that are not names of PlayerSequence constants are skipped
                            // instead of aborting the loop.
                            seq = Player.PlayerSequence.valueOf(seat);
                        } catch (final IllegalArgumentException ignored) {
                            continue;
                        }

                        // 1 = winner, 2 = second, 3 = third, anything else = fourth
                        int rank = verdict.optInt("rank", 4);
                        Player.PlayerResult playerResult = rank != 1 ? rank != 2 ? rank != 3 ? Player.PlayerResult.FOURTH : Player.PlayerResult.THIRD : Player.PlayerResult.SECOND : Player.PlayerResult.WINNER;
                        resultMap.put(seq, playerResult);
                        // A missing payout becomes 0 through optInt's default.
                        payoutMap.put(seq, verdict.optInt("payout"));
                        // Only ranks 1 to 4 go into a bucket. A rank such as 7 still gives FOURTH
                        // in resultMap, but its seat appears in no bucket string. For example,
                        // seats X and Y, both at rank 2, give buckets[1] = "X,Y".
                        if (1 <= rank && rank < 5) {
                            final StringBuilder sb2 = buckets[rank - 1];
                            if (sb2.length() > 0) {
                                sb2.append(",");
                            }

                            sb2.append(seat);
                        }
                    }

                    // Winners are parsed from the whole result object, and then W1 to W3 are
                    // overwritten with the comma lists for ranks 1 to 3.
                    Winners winners = SnapshotTranslator.parseWinners(resultDetail);
                    winners.setW1(buckets[0].toString());
                    winners.setW2(buckets[1].toString());
                    winners.setW3(buckets[2].toString());

                    // Scores are reported before onGameStart, so the callback sees the results
                    // first.
                    realTimeCallback.onScoresLoaded(resultMap, payoutMap);
                }

                // Runs whether or not a results object was present.
                realTimeCallback.onGameStart();
                return;
            }
        }
    }
}
