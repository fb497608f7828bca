/*
 * Keeps one WebSocket client to the game server, follows the lobby, private-room and table ids
 * named in server messages, and turns lobby seat lists and table snapshots into calls on the
 * game's event callback. Outgoing player actions (bids, cards, chat, gifts, autoplay) are sent as
 * socket commands, and most of them only go out while a table id is known. Actions that need a
 * connection are built as tasks: they run at once when the socket is up, or wait in pendingAction
 * until onConnectionChanged(true) or onAuthenticated fires. Snapshot translation needs
 * setEventsCallback to have been called with a non-null callback first. startGame tears down the
 * table, lobby and socket state.
 */
package com.nortalor.cyranix.rdb.multiplayer

import app.support.BooleanStateRunnable
import app.dispatch2.DeferredCall
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.view.fragments.DispatchRunnable
import com.nortalor.cyranix.models.ChatMessage
import com.nortalor.cyranix.rdb.dbModel.LobbyUsers
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.dbModel.UserWithMPStatsBeforeGame
import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoBackend
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResultTask
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoSocketClient
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.rdb.multiplayer.goserver.SnapshotTranslator
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.multiplayer.misc.Room
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.rdb.util.UserInfoTask
import com.nortalor.cyranix.views.game.GameFragmentQuitCallback
import com.nortalor.cyranix.views.game.models.Player
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Callable
import java.util.regex.Pattern

/**
 * GoServer-backed multiplayer implementation.
 *
 * Talks to the game server over a [GoSocketClient] WebSocket and turns the
 * server's lobby, room and table snapshots into [RtmShared.RealTimeEventsCallBack] calls.
 */
class GoServerMultiplayer(url: String, maxPlayers: Int) : RdbMultiplayer(), GoSocketClient.Listener {

    // ── Socket & state ────────────────────────────────────────────────────────
    @JvmField
    val socketClient: GoSocketClient = GoSocketClient(url, this, "")
    /**
     * Holds uid to (coins, level) from the latest lobby_update, with level defaulting to 1. Each
     * lobby_update and each startGame clears it, and onRoomData reads it.
     */
    private val userLevels: HashMap<String, Pair<Long, Int>> = HashMap()

    /**
     * Starts with the constructor value and is replaced by onScoreChange; only onError reads it,
     * together with betId, to look up the needed room value.
     */
    private var maxPlayers: Int = maxPlayers
    /**
     * Written by onScoreChange, onBidChange and onRoundUpdate, and returned by getMaxPlayers.
     */
    private var betId      : Int = 0  // chosen bet tier
    /**
     * Mirrors the last onConnectionChanged value and backs isConnected, isLocal and getModeName.
     * Deciding whether to defer an action uses socketClient.connected instead.
     */
    private var connected  = false

    // Call-back forwarded to GameFragment
    private var callBack           : RtmShared.RealTimeEventsCallBack? = null
    /**
     * Stays null until setEventsCallback receives a non-null callback. While it is null, snapshots
     * only update tableId, and the buddy sync never runs.
     */
    private var snapshotTranslator : SnapshotTranslator?               = null

    // Live room/table identifiers tracked from server events
    private var roomId      : String? = null  // private room code
    /**
     * Set by onAuthenticated, by match_created and by snapshots; cleared by onReconnected and
     * startGame. Most table commands return early while it is null.
     */
    private var tableId     : String? = null  // table the user is seated at
    /**
     * Set by a queued event and cleared by match_created and startGame; sendDirectMessage does
     * nothing without it.
     */
    private var lobbyId     : String? = null  // non-null while queued for matchmaking

    // Pending action to run once the WebSocket connects
    private var pendingAction: (() -> Unit)? = null

    // True once this user has turned autoplay on for the current table
    private var autoplay        = false
    // True once recent buddies have been saved for this table
    private var buddiesSynced   = false

    // ── Context override ──────────────────────────────────────────────────────

    /** Returns the id of the table the user is seated at. */
    override fun getUserId(): String? = tableId

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    /** Reconnects the socket if the user is still seated at a table. */
    override fun onStart() {
        // Reconnects only while seated; outside a table the socket is started on demand when an
        // action is deferred.
        if (tableId != null && !socketClient.connected)
            socketClient.start()
    }

    /** Closes the socket while the user is seated at a table. */
    override fun onStop() {
        // Acts only while seated, so a lobby or room connection stays open across stop.
        if (tableId != null) {
            socketClient.wantConnected.set(false)
            socketClient.webSocket?.close(1000, "client_close")
            socketClient.webSocket = null
        }
    }

    // ── SnapshotTranslator setup ──────────────────────────────────────────────

    override fun setEventsCallback(cb: RtmShared.RealTimeEventsCallBack?) {
        callBack = cb
        // A fresh translator is built on every call, so versions, seats and timers held by the
        // previous one no longer take part.
        snapshotTranslator = cb?.let { SnapshotTranslator(it) }
    }

    override fun isConnected(): Boolean = connected

    // ── GoSocketClient.Listener implementation ────────────────────────────────

    override fun onConnectionChanged(isConnected: Boolean) {
        connected = isConnected
        callBack?.onReconnectState(isConnected)

        // On connect, a seated user asks for the table again, and then any deferred action runs
        // once. The field is cleared before the action is invoked, so a later connect or
        // authentication does not run it again.
        if (isConnected) {
            // Already seated: ask the server for the full table snapshot again.
            if (tableId != null) {
                snapshotTranslator?.reset()          // clear stale state before snapshot arrives
                socketClient.send("RESUME")
            }
            // Run whatever action was deferred until the socket connected
            pendingAction?.let { pendingAction = null; it.invoke() }
        }
    }

    /** The table is gone; forget it and notify the parent. */
    override fun onReconnected() {
        // Notifies only when a table was known and then forgets it, so repeated calls report the
        // closed room only once.
        if (tableId != null) {
            tableId = null
            callBack?.onRoomClosed()
        }
    }

    override fun onDisconnected() {
        callBack?.onRoomClosed()
    }

    /** Server reported the table the user is seated at, if any. */
    override fun onAuthenticated(userId: String?, tableId: String?) {
        // The old id is compared so that onRoomClosed fires only when a seat is lost, not when the
        // user was already unseated. The deferred action also runs here, whichever of this and the
        // connect callback comes first.
        val previous = this.tableId
        this.tableId = tableId
        if (tableId == null && previous != null) {
            callBack?.onRoomClosed()
        }
        pendingAction?.let { pendingAction = null; it.invoke() }
    }

    /** Stores the private room code. */
    override fun onMessage(msg: String?) {
        // Overwrites the code even when msg is null.
        roomId = msg
    }

    /** Matchmaking lobby events: seat updates, queueing, lobby chat and match results. */
    override fun onCommand(json: JSONObject) {
        // optString yields an empty string for a missing event, which falls to the ignoring else
        // branch.
        when (json.optString("event")) {

            "lobby_update" -> {
                // Without a seats array the whole update is ignored and the earlier Users, lobby
                // users and levels stay as they were.
                val arr = json.optJSONArray("seats") ?: return
                val myId = Storage.getInstance().userID
                val users = Users()
                users.b = json.optInt("bet_id")
                val lobbyUsers = LobbyUsers()
                // The levels map is rebuilt from this update alone, so players who left the lobby
                // drop out of it.
                userLevels.clear()
                var mySeat: String? = null
                for (i in 0 until arr.length()) {
                    val seatJson = arr.optJSONObject(i) ?: continue
                    val seat = seatJson.optString("seat")
                    // Seats without a uid are skipped entirely: their slot stays empty and no
                    // level is recorded for them.
                    val uid = seatJson.optString("uid").takeIf { it.isNotEmpty() } ?: continue
                    val name = seatJson.optString("name")
                    val avatar = seatJson.optString("avatar")
                    val country = seatJson.optString("country")
                    // A missing coins value becomes 0 and a missing level becomes 1.
                    userLevels[uid] = Pair(seatJson.optLong("coins"), seatJson.optInt("level", 1))
                    if(uid == myId) {
                        mySeat = seat
                    }
                    // Seat letters i, j, k and l fill slots 1 to 4. Any other seat still records
                    // its level and can set mySeat, but fills no slot.
                    when (seat) {
                        "i" -> { users.i1 = uid; users.n1 = name; users.a1 = avatar; users.c1 = country }
                        "j" -> { users.i2 = uid; users.n2 = name; users.a2 = avatar; users.c2 = country }
                        "k" -> { users.i3 = uid; users.n3 = name; users.a3 = avatar; users.c3 = country }
                        "l" -> { users.i4 = uid; users.n4 = name; users.a4 = avatar; users.c4 = country }
                    }
                    // Encode as uid~name~country~time~avatar~~type, the form GameHelper.parseLobbyUser reads
                    val enc = "${uid.replace("~"," ")}~${name.replace("~"," ")}~${country.replace("~"," ")}~~${avatar.replace("~"," ")}~~${seatJson.optString("p").replace("~"," ")}"
                    // Tildes inside fields are replaced by spaces so they cannot shift field
                    // positions. For example, the name "a~b" is encoded as "a b". The time field
                    // and the field before the type are left empty.
                    when (seat) {
                        "i" -> lobbyUsers.u1 = enc
                        "j" -> lobbyUsers.u2 = enc
                        "k" -> lobbyUsers.u3 = enc
                        "l" -> lobbyUsers.u4 = enc
                    }
                }
                // selfId changes only when the user's own uid appears among the seats, while
                // currentUser is replaced on every update.
                snapshotTranslator?.let { translator->
                    if(!mySeat.isNullOrEmpty()) {
                        translator.selfId = mySeat
                    }
                    translator.currentUser = users
                }
                // Lobby seats go to the UI only while unseated, so a late lobby update does not
                // reach a running table.
                if (tableId == null) callBack?.onLobbyUsers(lobbyUsers)
            }

            "queued" -> {
                // An empty lobby field keeps the earlier lobbyId, and onRoundStart is reported
                // either way.
                val lobby = json.optString("lobby").takeIf { it.isNotEmpty() }
                if (lobby != null) lobbyId = lobby
                callBack?.onRoundStart()
            }

            "lobby_chat" -> {
                // Lobby chat is passed on as text and sender uid through onPlayerNameChanged.
                callBack?.onPlayerNameChanged(json.optString("text"), json.optString("uid"))
            }

            "match_created" -> {
                // Matchmaking finished: the table id is recorded and the lobby id is dropped,
                // which also stops lobby chat.
                tableId = json.optString("table_id")
                lobbyId = null
                callBack?.onDisconnected()
            }

            "match_failed" -> {
                // A failed match is reported through onTimeout, the same call used by the room
                // event of that name.
                callBack?.onTimeout()
            }

            else -> { /* ignore unknown events */ }
        }
    }

    /** Table snapshot — translated into game callbacks by [SnapshotTranslator]. */
    override fun onGamesFetched(json: JSONObject) {
        // A snapshot without table_id keeps the id already known.
        tableId = json.optString("table_id").takeIf { it.isNotEmpty() } ?: tableId
        // Snapshots are ignored without a translator; buddy sync below is skipped too, since it
        // needs the translator's users.
        val translator = snapshotTranslator
        if (translator != null) {
            val cb = translator.callback
            val version = json.optLong("version")
            // Only newer snapshots, or snapshots of another table, are processed
            if (version > translator.lastVersion || translator.bidTurnId != json.optString("table_id")) {
                val newTable = translator.bidTurnId != json.optString("table_id")
                if (newTable) {
                    translator.reset()
                }
                translator.bidTurnId = json.optString("table_id")
                // The seat reported as "you" replaces any seat taken from the lobby update.
                translator.selfId = json.optString("you")
                translator.lastVersion = version

                // Builds per-seat stats from coins, level (defaulting to 1), games played and
                // games won.
                fun seatStats(seat: JSONObject): UserStats {
                    val stats = MultiPlayerStats()
                    stats.c = seat.optLong("coins")
                    stats.l = seat.optInt("level", 1)
                    stats.p = seat.optInt("played")
                    stats.w = seat.optInt("won")
                    val userStats = UserStats()
                    userStats.m = stats
                    return userStats
                }

                // When seats is missing, an empty Users still replaces currentUser.
                val users = Users()
                val seats = json.optJSONObject("seats")
                if (seats != null) {
                    users.b = json.optInt("bet_id")
                    seats.optJSONObject("i")?.let { seat ->
                        val userStats = seatStats(seat)
                        users.i1 = seat.optString("uid")
                        users.n1 = seat.optString("name")
                        users.a1 = seat.optString("avatar")
                        users.c1 = seat.optString("country")
                        users.s1 = userStats
                    }
                    seats.optJSONObject("j")?.let { seat ->
                        val userStats = seatStats(seat)
                        users.i2 = seat.optString("uid")
                        users.n2 = seat.optString("name")
                        users.a2 = seat.optString("avatar")
                        users.c2 = seat.optString("country")
                        users.s2 = userStats
                    }
                    seats.optJSONObject("k")?.let { seat ->
                        val userStats = seatStats(seat)
                        users.i3 = seat.optString("uid")
                        users.n3 = seat.optString("name")
                        users.a3 = seat.optString("avatar")
                        users.c3 = seat.optString("country")
                        users.s3 = userStats
                    }
                    seats.optJSONObject("l")?.let { seat ->
                        val userStats = seatStats(seat)
                        users.i4 = seat.optString("uid")
                        users.n4 = seat.optString("name")
                        users.a4 = seat.optString("avatar")
                        users.c4 = seat.optString("country")
                        users.s4 = userStats
                    }
                }
                translator.currentUser = users
                val ids = SnapshotTranslator.parseCardIds(json)
                val status = SnapshotTranslator.parsePlayerStatus(json)
                // The initial burst (deal, initial state, score, full card redraw) runs once per
                // table, or again after a reset clears started. It then holds bidding for 4200 ms:
                // a bidding snapshot arriving 1000 ms later waits the remaining 3200 ms.
                if (newTable || !translator.started) {
                    translator.started = true
                    cb.onCardsDealt(ids, status)
                    cb.onInitialState(ids, status, users)
                    cb.onScoreUpdated(json.optInt("total_rounds"), json.optInt("bet_id"))
                    translator.callback.onCardsChanged(ids, status, users, true, 0L)
                    translator.timeoutMillis = System.currentTimeMillis() + 4200L
                }
                val handler = translator.handler
                // Parsed again here for the deferred round call below.
                val cardIds = SnapshotTranslator.parseCardIds(json)
                when (json.optString("phase")) {
                    "game_over" -> {
                        // isFinished makes repeated game_over snapshots show the final moves and
                        // post the result task only once, 1700 ms later.
                        if (!translator.isFinished) {
                            translator.isFinished = true
                            cb.stopTimer()
                            cb.onMoveWithSeat(SnapshotTranslator.parseMoves(json), translator.bidTurnId)
                            handler.postDelayed(GoResultTask(3, translator, json), 1700L)
                        }
                    }
                    "bidding" -> {
                        // A new round number clears the bid tracking. The change is detected by
                        // roundIndex, not by phase.
                        val round = json.optInt("round")
                        val prevPhase = translator.lastSnapshot?.optString("phase")
                        if (translator.roundIndex != round) {
                            translator.roundIndex = round
                            translator.seenBidSeats.clear()
                            translator.lastBidTurn = ""
                            translator.allBidsIn = false
                            // Coming straight from play, the last trick is shown first. The
                            // bidding hold is moved 5900 ms ahead, and the round work is posted
                            // 1700 ms later with this snapshot's cards and statuses.
                            if (prevPhase == "playing") {
                                cb.onMoveWithSeat(
                                    SnapshotTranslator.parseMoves(json),
                                    translator.bidTurnId
                                )
                                translator.timeoutMillis = System.currentTimeMillis() + 5900L
                                val roundStatus = SnapshotTranslator.parsePlayerStatus(json)
                                handler.postDelayed(
                                    DeferredCall(translator, json, cardIds, roundStatus, 17),
                                    1700L
                                )
                            } else {
                                // With no earlier snapshot, for example right after a reset, the
                                // scoreboard is rebuilt before onRetry.
                                if (translator.lastSnapshot == null) {
                                    translator.handleScoreBoard(json, false, true)
                                }
                                cb.onRetry()
                            }
                        }
                        // Bidding waits until the display delay of the previous phase has passed.
                        val now = System.currentTimeMillis()
                        // Inside the hold, only the newest bidding snapshot is kept in lastBids,
                        // and hasTrick ensures that one dispatch is posted for the time left.
                        // Outside the hold, bidding is handled at once.
                        val deadline = translator.timeoutMillis
                        if (now < deadline) {
                            translator.lastBids = json
                            if (!translator.hasTrick) {
                                translator.hasTrick = true
                                handler.postDelayed(DispatchRunnable(translator, 1), deadline - now)
                            }
                        } else {
                            translator.handleBidding(json)
                        }
                    }
                    "playing" -> {
                        val prevSnap = translator.lastSnapshot
                        val prevPhase = prevSnap?.optString("phase")
                        val moves = SnapshotTranslator.parseMoves(json)
                        // The first playing snapshot after bidding is the first one that carries
                        // the final bids, so they are shown here.
                        if (prevPhase == "bidding") {
                            // This is the first playing snapshot — show bids
                            cb.onBidUpdated(SnapshotTranslator.parseBid(json))
                        }
                        // No earlier snapshot means a fresh or resumed view. Everything is
                        // redrawn, including the hand when it is not empty and a copy of the moves
                        // with z cleared.
                        if (prevSnap == null) {
                            translator.handleScoreBoard(json, false, true)
                            cb.onBidUpdated(SnapshotTranslator.parseBid(json))
                            cb.onMoveReceived(moves)
                            if ((json.optJSONArray("hand")?.length() ?: 0) > 0) {
                                cb.onCardsUpdated(SnapshotTranslator.parseCardIds(json))
                            }
                            val zoneMoves = SnapshotTranslator.parseMoves(json)
                            zoneMoves.z = null
                            cb.onMoveWithSeat(zoneMoves, translator.bidTurnId)
                            cb.onMoveUpdate(moves)
                        } else {
                            // Snapshots are compared as JSON text, so key order and formatting
                            // count.
                            val moveDisplayed = prevPhase == "playing"

                            // Identical trick, last trick and turn mean nothing new was played.
                            val isDuplicatePlaying =
                                (json.optJSONObject("trick")?.toString() ?: "") == (prevSnap.optJSONObject("trick")?.toString() ?: "") &&
                                (json.optJSONObject("last_trick")?.toString() ?: "") == (prevSnap.optJSONObject("last_trick")?.toString() ?: "") &&
                                json.optString("turn") == (prevSnap.optString("turn") ?: "")

                            // If the previous snapshot was also playing, an unchanged trick, last
                            // trick and turn skip onMoveWithSeat, and unchanged tricks_won skips
                            // onMoveUpdate. onMoveReceived runs only on entering play.
                            if (!moveDisplayed || !isDuplicatePlaying)
                                cb.onMoveWithSeat(moves, translator.bidTurnId)
                            val duplicateScore = (json.optJSONObject("tricks_won")?.toString() ?: "") ==
                                    (prevSnap.optJSONObject("tricks_won")?.toString() ?: "")
                            if (!moveDisplayed || !duplicateScore)
                                cb.onMoveUpdate(moves)
                            if (!moveDisplayed) {
                                cb.onMoveReceived(moves)
                            }
                            if (translator.lastSnapshot == null && (json.optJSONArray("hand")?.length() ?: 0) > 0) {
                                cb.onCardsUpdated(SnapshotTranslator.parseCardIds(json))
                            }
                        }
                    }
                }
                // ── Network status label ─────────────────────────────────────────────────
                val currentPhase = json.optString("phase")
                // The countdown restarts only when the key of turn, round and cards on the table
                // changes, for example from "j:3:2" to "k:3:3". Repeated snapshots of the same
                // position leave the running countdown alone.
                when (currentPhase) {
                    "game_over" -> cb.stopTimer()
                    "playing" -> {
                        // Restart the countdown only when turn, round or trick size changes.
                        val trickLeader = json.optString("turn")
                        if (trickLeader.isNotEmpty()) {
                            val round = json.optInt("round")
                            val trickSize = json.optJSONObject("trick")?.length() ?: 0
                            val trickKey = "$trickLeader:$round:$trickSize"
                            if (trickKey != translator.lastTrickLeader) {
                                translator.lastTrickLeader = trickKey
                                cb.onServerTime(translator.computeBidDeadline(trickLeader, json))
                                translator.deadlineEnabled = false
                            }
                        }
                    }
                }

                // ── Autoplay toggle ──────────────────────────────────────────────────────
                val you = json.optString("you")
                // optBoolean gives false for a missing flag, so youAuto is null only when the
                // seats object or the user's seat is missing. The loading state is reported on the
                // first value and on each change.
                if (you.isNotEmpty()) {
                    val youAuto = json.optJSONObject("seats")?.optJSONObject(you)?.optBoolean("autoplay")
                    if (youAuto != null) {
                        val prevAuto = translator.lastSnapshot
                            ?.optJSONObject("seats")?.optJSONObject(you)?.optBoolean("autoplay")
                        if (prevAuto == null || prevAuto != youAuto) {
                            cb.onLoadingChanged(youAuto)
                        }
                    }
                }

                // Bidding counts as the user's turn only after the hold set above has passed. In
                // play, only the turn seat decides.
                val myTurn = when (currentPhase) {
                    "bidding" -> json.optString("bid_turn") == translator.selfId && System.currentTimeMillis() >= translator.timeoutMillis
                    "playing" -> json.optString("turn") == translator.selfId
                    else      -> false
                }

                // Leaving the turn cancels any pending timeout task.
                if (!myTurn) {
                    translator.cancelTimeout()
                } else {
                    // The key identifies the game position so each turn schedules exactly one timer.
                    val turnKey = if (currentPhase == "bidding") json.optString("bid_turn")
                    else json.optString("turn")
                    val tricksPlayed = json.optJSONObject("trick")?.length() ?: 0
                    // For example "playing:k:4:1" stays the same across repeated snapshots of one
                    // position, so exactly one timeout is scheduled per position.
                    val timerKey = "$currentPhase:$turnKey:${json.optInt("round")}:$tricksPlayed"
                    if (translator.pendingTurn != timerKey) {
                        translator.cancelTimeout()
                        translator.pendingTurn = timerKey

                        val seatsJson = json.optJSONObject("seats")
                        val isAuto = seatsJson?.optJSONObject(translator.selfId ?: "")?.optBoolean("autoplay") ?: false
                        // Autoplay waits 900 ms. Otherwise the wait is the time to turn_deadline
                        // minus timeoutWindow, held within 1500 to 30000 ms. A deadline 10000 ms
                        // away with a window of 2000 gives 8000 ms, and a deadline already passed
                        // gives 1500.
                        val delay= if (isAuto) 900L
                        else ((json.optLong("turn_deadline") - System.currentTimeMillis()) - translator.timeoutWindow).coerceIn(1500L, 30_000L)

                        // The task is stored in timeoutTask before it is posted on the
                        // translator's handler.
                        val runnable = BooleanStateRunnable(4, translator, currentPhase == "bidding")
                        translator.timeoutTask = runnable
                        handler.postDelayed(runnable, delay)
                    }
                }

                // Seat statuses are reported only when the seats signature changes; an empty
                // previous signature makes the first snapshot report.
                val seatsSignature = SnapshotTranslator.seatsSignature(json)
                val prevSignature = translator.lastSnapshot?.let { SnapshotTranslator.seatsSignature(it) } ?: ""
                if (seatsSignature != prevSignature) {
                    cb.onUserStatus(translator.currentUser, SnapshotTranslator.parsePlayerStatus(json))
                }
                // Stored last, so every comparison above sees the previous snapshot.
                translator.lastSnapshot = json
            }
        }

        // ── Per-user buddy sync ──────────────────────────────────────────────────
        // Only once per table.
        if (!buddiesSynced) {
            // Runs after every snapshot, even one dropped by version, until it has run once with
            // users present. The flag is set even when myId is null or an exception occurs, and
            // startGame clears it.
            val currentUser = snapshotTranslator?.currentUser
            if (currentUser != null) {
                try {
                    val myId = Storage.getInstance().userID
                    if (myId != null) {
                        val buddySet = mutableSetOf<String>()
                        // Earlier buddies are read from storage and merged, and the set drops
                        // duplicate ids.
                        val currentJson = Storage.getInstance().recentBuddies
                        if (currentJson?.isNotEmpty() == true) {
                            val existingArr = JSONArray(currentJson)
                            for (i in 0 until existingArr.length()) {
                                val id = existingArr.optString(i).takeIf { it.isNotEmpty() }
                                if (id != null) buddySet.add(id)
                            }
                        }
                        for (quad in listOf(
                            arrayOf(currentUser.i1, currentUser.n1, currentUser.a1, currentUser.c1) to currentUser.s1,
                            arrayOf(currentUser.i2, currentUser.n2, currentUser.a2, currentUser.c2) to currentUser.s2,
                            arrayOf(currentUser.i3, currentUser.n3, currentUser.a3, currentUser.c3) to currentUser.s3,
                            arrayOf(currentUser.i4, currentUser.n4, currentUser.a4, currentUser.c4) to currentUser.s4)) {
                            val arr = quad.first
                            val stats = quad.second
                            val id = arr[0] ?: ""
                            // Empty slots and the user's own id are left out.
                            if (id.isNotEmpty() && id != myId) {
                                buddySet.add(id)
                                val util = LogInUtil.getInstance()
                                // Caches name, avatar, country and the current time as a string,
                                // then submits a user info task for each buddy.
                                util.userInfoCache[id] = arrayOf(arr[1] ?: "", arr[2] ?: "", arr[3] ?: "", System.currentTimeMillis().toString())
                                util.executor.submit(UserInfoTask(util, 1))
                                if (stats != null) {
                                    LogInUtil.getInstance().friendCache[id] = stats
                                }
                            }
                        }
                        // Written back as a JSON array; mutableSetOf keeps insertion order, so
                        // stored buddies come first.
                        Storage.getInstance().recentBuddies = JSONArray(buddySet.toList()).toString()
                    }
                } catch (e: Exception) {
                    CommonUtil.logException(e)
                }
                buddiesSynced = true
            }
        }
    }

    /** Private room events: creation, updates, closing and match results. */
    override fun onRoomEvent(json: JSONObject) {
        // Private room events are dispatched on "event", and unknown events fall through silently.
        when (json.optString("event")) {
            "room_created" -> {
                // The new room code is stored and handed to the UI through onPlayerLeft.
                val room = json.optString("room")
                roomId = room
                callBack?.onPlayerLeft(room)
            }
            "room_closed" -> {
                callBack?.onRoomClosed()
            }
            "room_update" -> {
                // Room updates are ignored once seated at a table.
                if (tableId != null) return
                // An empty code keeps the stored roomId, but onErrorMessage still receives the raw
                // value.
                val code = json.optString("room").takeIf { it.isNotEmpty() }
                if (code != null) roomId = code
                callBack?.onErrorMessage(json.optString("room"))
                val cb = callBack ?: return
                val room = Room()
                room.c = json.optString("creator")
                room.b = json.optInt("bet_id")
                // The room size is fixed at 4.
                room.n = 4
                val members = json.optJSONArray("members")
                if (members != null) {
                    for (i in 0 until members.length()) {
                        val member = members.optJSONObject(i) ?: continue
                        val uid = member.optString("uid")
                        val name = member.optString("name")
                        val avatar = member.optString("avatar")
                        // Members past the fourth are ignored. A non-object entry still uses up
                        // its index: if entry 1 is not an object, entry 2 fills p3 and p2 stays
                        // empty.
                        when (i) {
                            0 -> { room.p1 = uid; room.p1n = name; room.p1a = avatar }
                            1 -> { room.p2 = uid; room.p2n = name; room.p2a = avatar }
                            2 -> { room.p3 = uid; room.p3n = name; room.p3a = avatar }
                            3 -> { room.p4 = uid; room.p4n = name; room.p4a = avatar }
                        }
                    }
                }
                cb.onRoomUpdated2(room)
            }
            "match_failed" -> {
                callBack?.onTimeout()
            }
            "match_created" -> {
                // A room match records the table and reports a Room carrying the current betId,
                // with s set to 2.
                tableId = json.optString("table_id")
                callBack?.onDisconnected()
                val room = Room()
                room.s = 2
                room.b = betId
                callBack?.onRoomUpdated2(room)
            }
        }
    }

    /** Joins a private room, connecting first if needed. */
    override fun joinRoom(msg: String?) {
        if (msg == null) return
        // The code is stored before connecting, so getRoomId returns it even while the join is
        // still pending.
        roomId = msg

        val action = JoinRoomTask(this, msg)
        if (socketClient.connected) {
            action.invoke()
        } else {
            // Only one action can wait: a later deferral replaces an earlier one that has not run
            // yet.
            pendingAction = action
            socketClient.start()
        }
    }

    // ── GoBackend-compatible entry points ─────────────────────────────────────

    /** Leaves the current game and reports success to the listener. */
    override fun setViewListener(listener: GameFragmentQuitCallback) {
        // The leave is reported as success right after startGame, without waiting for the server.
        startGame()
        listener.invoke(hashMapOf("s" to true, "m" to 200))
    }

    /** Run a safe block — swallows exceptions. */
    override fun runSafely(run: Callable<*>) {
        // Any Exception thrown by the callable is discarded together with its result.
        try { run.call() } catch (_: Exception) { }
    }

    /** Sends a table chat message; "SEQUENCE|text" goes privately to that seat. */
    override fun onUserLeft(msg: String?) {
        msg ?: return
        val id = tableId ?: return

        // The text is split at the first "|". For example, "X|hi there" goes privately to X as "hi
        // there" when X names a PlayerSequence constant. Otherwise the whole text, bar included,
        // is sent as table chat.
        val seqStr = msg.split("|", limit = 2)
        if (seqStr.size != 2 || enumValues<Player.PlayerSequence>().none { it.name == seqStr[0] })
            socketClient.send("CHAT", tableId = id, text = msg)
        else
            socketClient.send("PRIVATE_MSG", tableId = id, to = seqStr[0], text = seqStr[1])
    }

    /** Stores the player count and bet, then runs the room action once connected. */
    override fun onScoreChange(score: Int, o: Int) {
        // o becomes maxPlayers and score becomes betId. The task is built from (o, score, 1),
        // while onRoundUpdate passes (value, players, 0).
        this.maxPlayers = o

        betId = score
        callBack?.onStateReset()

        val action = SocketCallTask(o, score,1, this@GoServerMultiplayer)
        if (socketClient.connected) {
            action.invoke()
        } else {
            pendingAction = action
            socketClient.start()
        }
    }

    /** Fires the callback with the currently cached players, if any. */
    override fun fetchUsers(callback: RdbMultiplayer.FetchUsersCallBack) {
        // The callback is not invoked when no users are cached.
        snapshotTranslator?.currentUser?.let { callback.onUsersFetched(it) }
    }

    /** True when the current user created the room. */
    override fun isRoomFull(room: Room): Boolean {
        // False when no user id is stored, and true only when the stored id equals the room's
        // creator.
        val uid = Storage.getInstance().userID ?: return false
        return room.c != null && room.c == uid
    }

    /** The user's own seat. */
    override fun getRoomName(): String? { return snapshotTranslator?.selfId }

    override fun getPlayerStatus() : PlayerStatus? {
        // Null when unseated; otherwise the table id and the user's own seat.
        val id = tableId ?: return null
        val status = PlayerStatus()
        status.id = id
        status.w = snapshotTranslator?.selfId
        status.isM = false
        return status
    }

    /** Whether the socket is connected. */
    override fun isLocal(): Boolean { return connected }

    /** The private room code. */
    override fun getRoomId(): String? { return roomId }

    /** The chosen bet tier. */
    override fun getMaxPlayers(): Int { return betId }

    /** The players of the current table or lobby. */
    override fun getUsers(): Users? { return snapshotTranslator?.currentUser }

    /** Diagnostic string; safe to call before the socket connects. */
    override fun getModeName(): String { return  if(connected) "connected" else "disconnected" }

    // ── Game actions ──────────────────────────────────────────────────────────

    /** Turns autoplay on for modes 1 and 2, off otherwise. */
    override fun onBidResult(bid: Int, allBidsIn: String?) {
        val id = tableId ?: return
        // Bid values 1 and 2 turn autoplay on; any other value turns it off. The flag is recorded
        // locally before the command is sent.
        val useAutoPlay = bid == 1 || bid == 2
        autoplay = useAutoPlay
        socketClient.send("SET_AUTOPLAY", tableId = id, value = if (useAutoPlay) 1L else 0L)
    }

    /** Player played (or auto-played) a card. */
    override fun onMoveSent(zone: Int, moves: Moves?, auto: Boolean) {
        val id = tableId ?: return
        // An automatic play turns autoplay on once. Every PLAY_CARD, BID and GIFT takes the next
        // value of the same clientSeq counter.
        if (auto && !autoplay) {
            autoplay = true
            socketClient.send("SET_AUTOPLAY", tableId = id, value = 1L)
        }
        socketClient.send("PLAY_CARD", tableId = id, value = zone.toLong(), clientSeq = socketClient.clientSeq.incrementAndGet())
    }

    override fun onReset() { startGame() }

    /** Server reported an error for a deferred action. */
    override fun onError(msg: String) {
        when(msg){
            "insufficient coins for bet" -> {
                // The coins needed are looked up from the current bet and player count.
                callBack?.onTimeLeft(RtmShared.findRoomValue(betId, maxPlayers).toLong())
            }
            "already in a lobby", "already seated at a live table" -> {
                // Both errors lead to onRoundStart, the same call a queued event makes.
                callBack?.onRoundStart()
            }
        }
    }

    /** A gift was sent between players. */
    override fun onRoomUpdate(json: JSONObject) {
        // Forwards the sender, the receiver and the gift id of a gift.
        callBack?.onPlayerDetails(json.optString("from"), json.optString("to"), json.optString("gift_id"))
    }

    /** Leaves the private room, if any. */
    override fun onResume() {
        // The room code is cleared even when none was set.
        roomId?.let {
            socketClient.send("LEAVE_ROOM", text = it)
        }
        roomId = null
    }

    /** Starts the private room. */
    override fun onRematch() {
        // Unlike onResume, the room code is kept after starting.
        roomId?.let {
            socketClient.send("START_ROOM", text = it)
        }
    }

    /** Fills a player's coins and level from the latest lobby update. */
    override fun onRoomData(uid: String?, users: HashMap<*, *>?) {
        // Nothing is done without a uid, a map, or an entry for that uid.
        if (uid.isNullOrEmpty() || users == null) return
        val user = users[uid] as UserWithMPStatsBeforeGame? ?: return
        // Lobby values take priority, with the user's existing stats as the fallback. For example,
        // a lobby entry of (500, 0) gives coins 500 and level 1, since levels of zero or below
        // become 1.
        val (coins, level) = userLevels[uid]
            ?: Pair(user.multiPlayerStats?.c ?: 0L, user.multiPlayerStats?.l ?: 1)
        val stats = user.multiPlayerStats ?: MultiPlayerStats()
        stats.c = coins
        stats.l = if (level > 0) level else 1
        user.multiPlayerStats = stats
    }

    /** Called when a player submits a bid. */
    override fun sendBid(player: Int) {
        val id = tableId ?: return
        // Sent only while seated, with the next client sequence number.
        socketClient.send("BID", tableId = id, value = player.toLong(), clientSeq = socketClient.clientSeq.incrementAndGet())
    }

    /** Stores the bet and creates a room once connected. */
    override fun onBidChange(value: Int) {
        // The bet is stored before connecting, so onError can use it even if the room action
        // fails.
        betId = value
        val betVal = value

        val action = CreateRoomAction(this@GoServerMultiplayer, betVal)

        if (socketClient.connected) {
            action.invoke()
        } else {
            pendingAction = action
            socketClient.start()
        }
    }

    /** Player pressed "Get Gold" — claim treasure reward via /v1/rewards/treasure/claim. */
    override fun callCloudFunction(back: RtmShared.CloudFunctionCallBack?) {
        // The server's reply is routed back to the caller's callback through the adapter and
        // response callback.
        val rc = ResultCallbackAdapter(back, 0)
        GoRewards.post("/v1/rewards/treasure/claim", JSONObject(), GoResponseCallback(rc, 14))
    }

    override fun onRoundUpdate(value: Int, players: Int) {
        val bidVal = value
        betId      = bidVal
        // Stores the bet and runs or defers the room task, replacing any action already waiting.
        val action = SocketCallTask(bidVal, players, 0, this@GoServerMultiplayer)
        if (socketClient.connected) action.invoke()
        else { pendingAction = action; socketClient.start() }
    }

    /** Leaves the active table if there is one, or cancels matchmaking, then closes the socket. */
    override fun startGame() {
        val id = tableId
        // Without a table, LEAVE_MATCH goes out only when connected, since it is never deferred.
        // With a table, LEAVE_TABLE is sent before the local table state is cleared.
        if (id == null) {
            if (socketClient.connected) {
                socketClient.send("LEAVE_MATCH")
            }
        } else {
            socketClient.send("LEAVE_TABLE", tableId = id)
            // Clearing tableId also stops onStart and onStop from acting on this connection.
            tableId = null
            autoplay = false
            buddiesSynced = false
            snapshotTranslator?.reset()
        }
        lobbyId  = null
        userLevels.clear()
        // The socket is closed in every case, after the leave command has been queued.
        socketClient.wantConnected.set(false)
        socketClient.webSocket?.close(1000, "client_close")
        socketClient.webSocket = null
    }

    /** Table chat: a bare number (optionally with "e") is a bid hint from a seat. */
    override fun onRound(json: JSONObject) {
        val name = json.optString("text")
        // Matches one or two digits with an optional trailing "e", such as "7" or "12e", but not
        // "123" or "e". A hint from a seat that is not a PlayerSequence name is dropped.
        if (Pattern.compile("\\d{1,2}e?").matcher(name).matches()) {
            val seq = try { Player.PlayerSequence.valueOf(json.optString("from")) } catch (_: IllegalArgumentException) { null }
            if (seq != null) callBack?.onPlayerSequence(name, seq)
        } else {
            // Text that is not a bid hint is shown as ordinary chat from the sender seat.
            val message = ChatMessage()
            message.s = json.optString("from")
            message.m = name
            callBack?.onChatMessage(message, true)
        }
    }

    override fun onPlayerUpdate(msg: String?, gift: String?) {
        val id = tableId ?: return
        // The receiver goes in "to", the gift in "text", with value 1 and the next client sequence
        // number.
        socketClient.send("GIFT", tableId = id, value = 1L, clientSeq = socketClient.clientSeq.incrementAndGet(), to = msg, text = gift)
    }

    override fun onCoin(coins: Long) {
        GoBackend.updateCoins(coins)
        // The local copy is updated only when stored stats and their multiplayer part exist.
        Storage.getInstance().userStats?.m?.c = coins
    }

    override fun onChat(json: JSONObject) {
        val message = ChatMessage()
        message.s = json.optString("from")
        message.m = json.optString("text")
        callBack?.onChatMessage(message, true)
    }

    /** Sends a chat message to the matchmaking lobby. */
    override fun sendDirectMessage(msg: String?) {
        // Sent only while queued in a lobby, addressed to that lobby id.
        val id = lobbyId ?: return
        msg ?: return
        socketClient.send("LOBBY_CHAT", to = id, text = msg)
    }

    override fun sendMessage(msg: String?) {
        // Table chat is sent only while seated; a null message is dropped.
        val id = tableId ?: return
        val msg = msg ?: return
        socketClient.send("CHAT", tableId = id, text = msg)
    }

    companion object
}
