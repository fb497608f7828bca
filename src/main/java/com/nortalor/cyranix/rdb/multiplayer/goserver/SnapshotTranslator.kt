package com.nortalor.cyranix.rdb.multiplayer.goserver

import android.os.Handler
import android.os.Looper

import app.support.BooleanStateRunnable

import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.Deck
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.multiplayer.misc.Round
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners

import org.json.JSONObject

/**
 * Turns Go-server JSON snapshots into [RtmShared.RealTimeEventsCallBack] events.
 * Seats are keyed i/j/k/l throughout.
 */
class SnapshotTranslator(@JvmField val callback: RtmShared.RealTimeEventsCallBack) {

    var bidTurnId: String? = null
    var selfId: String? = null
    var currentUser: Users? = null
    var deadline: Long = -1
    var lastSnapshot: JSONObject? = null
    var gameStarted = false
    var roundIndex = -1
    var hasTrick = false
    var serverTimeOffset = 0L
    var isFinished = false
    /** The latest bidding snapshot held back until the display window has passed. */
    var lastBids: JSONObject? = null
    // Set once all four seats have bid.
    var allBidsIn = false
    @JvmField
    var timeoutTask: BooleanStateRunnable? = null

    // Seat-ordered bid keys.
    val seatKeys = listOf("i", "j", "k", "l")
    val handler = Handler(Looper.getMainLooper())
    // Seats whose bid has already been reported.
    val seenBidSeats = HashSet<String>()
    var lastBidTurn = ""
    @JvmField
    var pendingTurn = ""
    var lastTrickLeader = ""
    // Cleared after the first bid turn is reported; re-set by reset().
    var deadlineEnabled = true
    /** Until this time (ms) bidding snapshots wait, so the deal or the last trick stays on screen. */
    var timeoutMillis: Long = 3000
    /** Taken off the time left to turn_deadline before the turn timeout fires. */
    val timeoutWindow: Long = 2000
    /** Version of the latest snapshot handled; older ones are skipped. */
    var lastVersion = 0L
    /** Whether the deal-and-load sequence has run for this table. */
    var started = false

    companion object {

        /** Parse the 4-seat bid map (i/j/k/l) into a Bid. */
        @JvmStatic
        fun parseBid(snap: JSONObject): Bid {
            val bid = Bid()
            val deck = Deck()
            val bids = snap.optJSONObject("bids")
            if (bids != null) {
                if (bids.has("i")) deck.i = bids.getInt("i")
                if (bids.has("j")) deck.j = bids.getInt("j")
                if (bids.has("k")) deck.k = bids.getInt("k")
                if (bids.has("l")) deck.l = bids.getInt("l")
            }
            bid.d = deck
            val turn = snap.optString("bid_turn")
            // optString returns "" for a missing key, so an absent bid_turn leaves u null.
            bid.u = if (turn.isNotEmpty()) turn else null
            // Number of seats that have bid so far.
            bid.s = bids?.length() ?: 0
            bid.m = 0
            return bid
        }

        /** Convert the 13-slot hand array into a CardIds. */
        @JvmStatic
        fun parseCardIds(snap: JSONObject): CardIds {
            val cardIds = CardIds()
            // A snapshot without a hand array yields an untouched CardIds.
            val hand = snap.optJSONArray("hand") ?: return cardIds
            // One setter per position of the hand array.
            val setters = listOf<(Int) -> Unit>(
                    { cardIds.e = it }, { cardIds.f = it }, { cardIds.g = it }, { cardIds.h = it },
                    { cardIds.i = it }, { cardIds.j = it }, { cardIds.k = it },
                    { cardIds.l = it }, { cardIds.m = it }, { cardIds.n = it }, { cardIds.o = it },
                    { cardIds.p = it }, { cardIds.q = it }
            )
            // Position n of hand fills the n-th slot, e through q. Entries past 13 are dropped,
            // and a shorter hand leaves the remaining fields at their defaults.
            for (i in 0 until minOf(hand.length(), setters.size)) setters[i](hand.getInt(i))
            return cardIds
        }

        /** Parse a trick snapshot into a Moves with the i/j/k/l cards, turn and tricks won. */
        @JvmStatic
        fun parseMoves(snap: JSONObject): Moves {
            val moves = Moves()
            val turn = snap.optString("turn")
            moves.u = if (turn.isNotEmpty()) turn else null
            moves.r = snap.optInt("round")

            val trick = snap.optJSONObject("trick")
            val trickCount = trick?.length() ?: 0

            // tricks_won is a 4-key dictionary (i/j/k/l); its sum goes into `c` together
            // with the cards of the trick in progress.
            val won = snap.optJSONObject("tricks_won")
            var total = 0
            if (won != null) {
                moves.n = won.optInt("i")
                moves.o = won.optInt("j")
                moves.p = won.optInt("k")
                moves.q = won.optInt("l")
                total = won.optInt("i") + won.optInt("j") +
                        won.optInt("k") + won.optInt("l")
            }
            // Example: 3 tricks won in all and 2 cards on the table give c = 3 * 5 + 2 = 17.
            moves.c = total * 5 + trickCount

            // In-progress trick snapshot -- stable i/j/k/l keys.
            if (trick != null && trickCount > 0) {
                if (trick.has("i")) moves.i = trick.getInt("i")
                if (trick.has("j")) moves.j = trick.getInt("j")
                if (trick.has("k")) moves.k = trick.getInt("k")
                if (trick.has("l")) moves.l = trick.getInt("l")

                val leader = snap.optString("trick_leader")
                moves.w = if (leader.isNotEmpty()) leader else null

                // Step back from `turn` (or the leader) seat by seat (i <- j <- k <- l <- i)
                // to the last seat that has a card in this trick.
                var seat = if (turn.isNotEmpty()) turn else leader
                var lastPlayed: String? = null
                if (seat.isNotEmpty()) {
                    // At most three steps back, so the starting seat itself is never checked.
                    // Example: turn "k" with i and j played checks "j" first, giving z = "j". Any
                    // seat string other than i, j or k steps to "k".
                    for (attempt in 0 until 3) {
                        seat = when (seat) {
                            "i" -> "l"
                            "j" -> "i"
                            "k" -> "j"
                            else -> "k"
                        }
                        if (trick.has(seat)) {
                            lastPlayed = seat
                            break
                        }
                    }
                }
                moves.z = lastPlayed
                // With cards on the table, the last_trick fields are never read.
                return moves
            }

            // No cards on the table: report the winner and the closing card of the last trick.
            val lastTrick = snap.optJSONObject("last_trick")
            if (lastTrick != null && lastTrick.length() > 0) {
                val winner = snap.optString("last_trick_winner")
                moves.w = if (winner.isNotEmpty()) winner else null
                // Card of the seat named in last_trick_last.
                val lastPlayer = snap.optString("last_trick_last")
                if (lastPlayer.isNotEmpty() && lastTrick.has(lastPlayer)) {
                    val cardValue = lastTrick.getInt(lastPlayer)
                    // Example: seat "j" holding card 25 gives lc = "j_25".
                    moves.lc = "${lastPlayer}_$cardValue"
                }
            }
            return moves
        }

        /**
         * Parse the `table_id` field into a PlayerStatus; `w` holds the observing identity
         * (top-level snapshot `you`).
         */
        @JvmStatic
        fun parsePlayerStatus(snap: JSONObject): PlayerStatus {
            val ps = PlayerStatus()
            ps.id = snap.optString("table_id")
            ps.w = snap.optString("you")
            ps.isM = false
            return ps
        }

        /** Parse a winners snapshot into a Winners with up to five rounds. */
        @JvmStatic
        fun parseWinners(snap: JSONObject): Winners {
            val w = Winners()
            w.r = snap.optInt("round")
            w.l = snap.optInt("total_rounds")
            w.b = snap.optInt("bet_id")

            val rounds = snap.optJSONArray("round_scores")
            if (rounds != null) {
                val setters = listOf<(Round) -> Unit>(
                        { w.r1 = it }, { w.r2 = it }, { w.r3 = it }, { w.r4 = it }, { w.r5 = it }
                )
                // Only the first five round_scores entries are kept here; handleScoreBoard passes
                // every entry to the callback.
                for (i in 0 until minOf(rounds.length(), setters.size)) {
                    setters[i](parseRound(rounds.getJSONObject(i)))
                }
            }
            val tw = snap.optJSONObject("tricks_won")
            if (tw != null) {
                w.c1 = tw.optInt("i")
                w.c2 = tw.optInt("j")
                w.c3 = tw.optInt("k")
                w.c4 = tw.optInt("l")
            }
            return w
        }

        /**
         * Fingerprint of this snapshot's `seats` roster ("seat=uid|name|avatar;" per seat);
         * it changes only when a seat's uid, name, or avatar changes. Empty without `seats`.
         */
        @JvmStatic
        fun seatsSignature(snap: JSONObject): String {
            val seats = snap.optJSONObject("seats") ?: return ""
            val builder = StringBuilder()
            // Every seat is written even when it is absent from seats, as "i=||;", so the string
            // always holds four entries once seats exists.
            for (seat in listOf("i", "j", "k", "l")) {
                val info = seats.optJSONObject(seat)
                builder.append(seat)
                builder.append('=')
                builder.append(info?.optString("uid") ?: "")
                builder.append('|')
                builder.append(info?.optString("name") ?: "")
                builder.append('|')
                builder.append(info?.optString("avatar") ?: "")
                builder.append(';')
            }
            return builder.toString()
        }

        @JvmStatic
        fun parseRound(node: JSONObject): Round {
            val r = Round()
            // A missing seat scores 0.
            r.i = node.optDouble("i", 0.0).toFloat()
            r.j = node.optDouble("j", 0.0).toFloat()
            r.k = node.optDouble("k", 0.0).toFloat()
            r.l = node.optDouble("l", 0.0).toFloat()
            return r
        }
    }

    /** Removes the pending timeout callback. */
    fun cancelTimeout() {
        val runnable = timeoutTask
        if (runnable != null) handler.removeCallbacks(runnable)
        timeoutTask = null
        // Works with nothing pending too; pendingTurn is cleared either way.
        pendingTurn = ""
    }

    /** Reports new bids, the moment all four are in, and bid-turn changes. */
    fun handleBidding(snap: JSONObject) {
        // Snapshots from any other phase are ignored.
        if (snap.optString("phase") == "bidding") {
            val bid = parseBid(snap)
            val bids = snap.optJSONObject("bids")
            if (bids != null) {
                for (seat in seatKeys) {
                    // add is false for a seat already in seenBidSeats, so later snapshots
                    // repeating a bid don't report it again.
                    if (bids.has(seat) && seenBidSeats.add(seat)) {
                        callback.onBidPlaced(bid, seat)
                    }
                }
                // Fires after the individual bids above, and only while allBidsIn is still unset.
                if (bids.length() == 4 && !allBidsIn) {
                    allBidsIn = true
                    callback.onBidUpdated(bid)
                }
            }
            val turn = snap.optString("bid_turn")
            // A bid_turn repeated in later snapshots fires nothing.
            if (turn.isNotEmpty() && turn != lastBidTurn) {
                lastBidTurn = turn
                callback.onPlayerJoined(turn)
                if (turn == selfId) {
                    callback.onTurnChanged()
                }
                // The deadline is computed before deadlineEnabled is cleared; in the other order
                // every turn would get 60 s. Only the first turn reported can use turn_deadline.
                callback.onServerTime(computeBidDeadline(turn, snap))
                deadlineEnabled = false
            }
        }
    }

    /** Hands the round scores and winners of a snapshot to the callback. */
    fun handleScoreBoard(snap: JSONObject, gameOver: Boolean, restored: Boolean) {
        val winners = parseWinners(snap)
        val scores = ArrayList<Round>()
        val rounds = snap.optJSONArray("round_scores")
        if (rounds != null) {
            for (i in 0 until rounds.length()) {
                scores.add(parseRound(rounds.getJSONObject(i)))
            }
        }
        val round = snap.optInt("round")
        // scores holds every round_scores entry, while winners keeps at most five.
        callback.onRoundResultWithFlag(round, scores, gameOver, winners, selfId, restored)
    }

    /** Tear down per-table state between tables/rounds. */
    fun reset() {
        bidTurnId = null
        selfId = null
        currentUser = null
        deadline = -1
        lastSnapshot = null
        gameStarted = false
        roundIndex = -1
        hasTrick = false
        lastTrickLeader = ""
        deadlineEnabled = true
        // Runs last, so any queued timeout is removed and pendingTurn is cleared as well.
        cancelTimeout()
    }

    /**
     * Time left until `turn_deadline` when it is the local player's turn and [deadlineEnabled]
     * is set; otherwise, or with 500 ms or less left, 60 s.
     */
    fun computeBidDeadline(turn: String, snap: JSONObject): Long {
        // Another seat's turn, or any turn after the first one reported, gets the 60 s fallback.
        if (!(turn == selfId && deadlineEnabled)) return 60_000L

        // Example: turn_deadline 100_000 against a synced time of 95_000 leaves 5_000 ms. A
        // missing turn_deadline reads as 0, giving a negative remainder and so the fallback.
        val remaining = snap.optLong("turn_deadline") -
                ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis())
        return if (remaining > 500) remaining else 60_000L
    }
}
