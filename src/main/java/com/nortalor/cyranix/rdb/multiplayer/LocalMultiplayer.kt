/*
 * Coordinates one Wi-Fi match on this device, either as the host that owns a LocalDatabase and a
 * GameServer, or as a joined player that talks through a GameClient. The host prepares the session
 * in order: createRoom, then updateRoomPlayers, then createMatch. onScoreChange then registers the
 * holder observers that feed onBidChanged, onMovesUpdate, onCardsUpdate, onWinners and the chat
 * parsers. Each incoming bid, move or card record carries a server timestamp. That timestamp is
 * converted through ServerTimeSyncer into a delay for one of four Handler subclasses, and their
 * delayed messages hand the expiry back on the UI thread. onReset, startGame, closeConnections and
 * clearState share the same timer, handler and state fields and tear them down in different
 * amounts, so they must run in a fitting order.
 */
package com.nortalor.cyranix.rdb.multiplayer

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.discovery.ServerDiscovery
import com.nortalor.cyranix.gameserver.GameClient
import com.nortalor.cyranix.gameserver.GameClientListener
import com.nortalor.cyranix.gameserver.GameServer
import com.nortalor.cyranix.gameserver.GameServerListener
import com.nortalor.cyranix.models.ChatMessage
import com.nortalor.cyranix.rdb.dbModel.CardsIdsWithTime
import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.misc.AutoBot
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.Deck
import com.nortalor.cyranix.rdb.multiplayer.misc.LocalRoom
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.multiplayer.misc.Round
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners
import com.nortalor.cyranix.rdb.util.AsyncUtil
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * Runs a Wi-Fi Cyranix match between nearby devices. With online set, changes go straight into
 * database and out through gameServer; otherwise they are sent as Events through gameClient. Seats
 * are the letters i, j, k and l. Bid, move and room records drive the timer handlers below.
 */
class LocalMultiplayer(mainActivity: MainActivity) : RdbMultiplayer() {

    /**
     * Moves through the match phases: startServerScan sets SCANNING, createMatch goes from
     * CREATING_MATCH to MATCH_CREATED, onScoreChange and onMatchState set MATCH_STARTED, startGame
     * sets MATCH_FINISHED, and closeConnections or clearState return it to IDLE. restoreSnapshot
     * acts only in MATCH_STARTED.
     */
    @JvmField
    var state = State.IDLE
    /**
     * Joined clients in join order. updateRoomPlayers and createMatch both take the first three
     * entries as seats j, k and l, so a LinkedHashMap keeps the two passes in agreement. Both use
     * !! on it, so it must not be set to null while a room is open.
     */
    @JvmField
    var gameUsers: LinkedHashMap<String, GameUser>? = LinkedHashMap()
    /** True on the host, which holds the match database and runs the game server. */
    @JvmField
    var online = false
    /**
     * The room announced to scanners. createRoom and clearState replace it with a fresh instance,
     * so keep no references to an older one.
     */
    @JvmField
    var room = LocalRoom()
    @JvmField
    var roomCallback: LocalRoomCallback? = null
    /**
     * When null, publishEvent silently drops every outgoing event; onPause, onReset and clearState
     * close it and set it to null.
     */
    @JvmField
    var gameClient: GameClient? = null
    /**
     * Always set in init. createRoom later stores the serialized room in its serverIp field.
     */
    @JvmField
    val discovery: ServerDiscovery
    @JvmField
    var callback: RtmShared.RealTimeEventsCallBack? = null
    @JvmField
    var users: Users? = null
    /**
     * Latest bid record received; onBidChanged and processBid read it, and placeBidForPlayer
     * requires it to be non-null before it builds the next bid.
     */
    @JvmField
    var bid: Bid? = null
    @JvmField
    var playerStatus: PlayerStatus? = null
    @JvmField
    var autoBot: AutoBot? = null
    /**
     * Highest bid counter accepted so far. processBid treats an incoming s of 0 or above this as
     * new and an equal s as a replay. placeBidForPlayer numbers the next bid oldBid + 1, so with
     * oldBid 3 the next bid carries s 4.
     */
    @JvmField
    var oldBid = 0
    var currentUser: String? = ""
    /**
     * Seat letter of this device. createRoom sets "i" on the host, and onScoreChange copies it
     * from database.playerStatus.w; it decides which turns and bids count as "own".
     */
    @JvmField
    var playerKey: String? = null
    /**
     * Counter of the last accepted move. onMoveSent only sends a move whose c equals it, and
     * onMovesUpdate replaces it with each accepted move's c.
     */
    var turnNumber = 0
    /**
     * Delay in ms used for the next bid or move timer message. It is recomputed before every
     * schedule, and adjustTimeForSequence adds to whatever value it holds at that moment.
     */
    var turnTimeout: Long = 30000
    var lastMoves: Moves? = null
    var currentRound = 0
    /**
     * Each listener is registered on one holder in onScoreChange and removed in removeListeners;
     * removal needs these exact instances, so they are created once and never replaced.
     */
    val bidWaitListener = MultiplayerDataListener(this, 4)
    val bidChangeListener = MultiplayerDataListener(this, 7)
    val bidTurnListener = MultiplayerDataListener(this, 8)
    val moveListener = MultiplayerDataListener(this, 9)
    val cardsListener = MultiplayerDataListener(this, 10)
    val cardsChangeListener = MultiplayerDataListener(this, 11)
    val cardsEventListener = MultiplayerDataListener(this, 0)
    val cardsTurnListener = MultiplayerDataListener(this, 1)
    val roundListener = MultiplayerDataListener(this, 2)
    val roomListener = MultiplayerDataListener(this, 3)
    val privateChatListener = MultiplayerDataListener(this, 5)
    val giftListener = MultiplayerDataListener(this, 6)
    var lastChatMessage: String? = null
    var lastTurnInfo: String? = null
    var cardIds: CardIds? = null
    /**
     * Only onStop touches this handler, clearing moveTurnTask and other posted callbacks from it.
     */
    @JvmField
    var handler: Handler? = null
    @JvmField
    val serverListener: GameServerListener = LocalMultiplayerServerListener(this)
    @JvmField
    val clientListener: GameClientListener = ClientListener(this)
    @JvmField
    val database = LocalDatabase()
    @JvmField
    val moveTurnTask = MultiplayerAction(this, 6)
    /**
     * Created lazily by startChangeBidTimer and dropped by onReset, startGame and clearState, so
     * the next schedule builds a new one bound to the context passed then.
     */
    var bidTimerHandler: BidTimerHandler? = null
    var bidStartTimerHandler: BidStartTimerHandler? = null
    var moveTimerHandler: MoveTimerHandler? = null
    var matchStartTimerHandler: MatchStartTimerHandler? = null
    /**
     * Random.nextInt(500) gives a suffix from 0 to 499. The same key is returned by getUserId and
     * put into every move timer bundle.
     */
    val matchKey = "local_match_" + Random.nextInt(500)
    @JvmField
    var matchStarted = false
    /**
     * Built once with serverListener; closeConnections stops it but keeps the instance.
     */
    @JvmField
    val gameServer = GameServer(serverListener)
    /** Set once the host's accept loop has been started. */
    @JvmField
    var serverStarted = false
    /**
     * Kept as an Activity so runOnUi, startChangeTurnTimer and the release checks can test
     * isFinishing.
     */
    val activity: Activity = mainActivity

    /**
     * The announcement starts empty, with no known rooms, until createRoom serializes the host's
     * room into serverIp.
     */
    init {
        discovery = ServerDiscovery()
        discovery.timestamp = 800
        discovery.serverIp = ""
        discovery.rooms = ArrayList()
    }

    /**
     * Only the posted callbacks of handler are cleared here. The bid, bid-start, match-start and
     * move timers keep their pending messages; onReset cancels those.
     */
    override fun onStop() {
        handler?.let {
            it.removeCallbacks(moveTurnTask)
            it.removeCallbacks(null)
        }
    }

    /**
     * The host starts both cleanup threads and keeps its session alive. A joined player also
     * closes its client, clears all match state and releases the shared instance, but only if a
     * client existed and the activity is not finishing.
     */
    override fun onPause() {
        if (this.online) {
            startListening()
            startListeningThread()
        } else {
            startListeningThread()
            gameClient?.let {
                it.close()
                gameClient = null
                clearState()
                if (activity is MainActivity && !activity.isFinishing) {
                    MainActivity.releaseLocalMultiplayer()
                }
            }
        }
    }

    /**
     * Turns a card played on this device into the next move record. The host applies it straight
     * to the database; a joined player sends it to the host as MOVES_DATA.
     */
    override fun onMoveSent(cardValue: Int, moves: Moves?, autoBot: Boolean) {
        if (moves == null) {
            Utilities.logD("RTMP_move_turn", "onMove : Null Moves")
            return
        }
        // Only a move for the current turn counts: with turnNumber 5, a Moves whose c is 4 or 6
        // returns here and nothing is sent.
        val count = moves.c
        if (this.turnNumber != count) {
            return
        }
        // Finds which slot of cardIds holds the played value, checking e through q in order and
        // taking the first match. A negative cardValue or missing cardIds leaves cardKey null, and
        // the move is still sent without removing a card.
        var cardKey: String? = null
        val ids = this.cardIds
        if (cardValue >= 0 && ids != null) {
            cardKey = if (ids.e != null && cardValue == ids.e) {
                "e"
            } else if (ids.f != null && cardValue == ids.f) {
                "f"
            } else if (ids.g != null && cardValue == ids.g) {
                "g"
            } else if (ids.h != null && cardValue == ids.h) {
                "h"
            } else if (ids.i != null && cardValue == ids.i) {
                "i"
            } else if (ids.j != null && cardValue == ids.j) {
                "j"
            } else if (ids.k != null && cardValue == ids.k) {
                "k"
            } else if (ids.l != null && cardValue == ids.l) {
                "l"
            } else if (ids.m != null && cardValue == ids.m) {
                "m"
            } else if (ids.n != null && cardValue == ids.n) {
                "n"
            } else if (ids.o != null && cardValue == ids.o) {
                "o"
            } else if (ids.p != null && cardValue == ids.p) {
                "p"
            } else if (ids.q != null && cardValue == ids.q) {
                "q"
            } else {
                null
            }
        }
        Utilities.logD("RTMP_move_turn", "(move) CardKey : CardValue = $cardKey : $cardValue")
        if (cardKey == null) {
            Utilities.logD("RTMP_move_turn", "(move) ---------------- **CardKey  Null ----------------")
        }
        // Only this seat's field is set on the new record; a playerKey that maps to no seat letter
        // sends a move with no card set.
        val currentPlayerMove = Moves()
        val playerDeck = GameHelper.toSequenceLetter(this.playerKey)
        when (playerDeck) {
            "i" -> currentPlayerMove.i = cardValue
            "j" -> currentPlayerMove.j = cardValue
            "k" -> currentPlayerMove.k = cardValue
            "l" -> currentPlayerMove.l = cardValue
        }

        Utilities.logD("RTMP_move_turn", "(move) Move playerDeck = M/$playerDeck : autoBot = $autoBot")

        // When the bot flag recorded for the current turn's user differs from the autoBot
        // argument, or no bot record exists yet, this seat's flag is rewritten first: 1 switches
        // it on, and -1 clears it through onBidResult.
        val autoBotCurrent = GameHelper.isAutoBotOn(currentUser, this.autoBot)
        if (this.autoBot == null || autoBotCurrent != autoBot) {
            if (autoBot) {
                onBidResult(1, this.playerKey)
            } else {
                onBidResult(-1, this.playerKey)
            }
        }

        // The record advances the turn: with turnNumber 7 it carries c 8, the next user taken from
        // the incoming moves, the send time and this seat in z.
        currentPlayerMove.u = GameHelper.getNextUser(moves, this.playerKey)
        currentPlayerMove.c = this.turnNumber + 1
        currentPlayerMove.t = System.currentTimeMillis()
        currentPlayerMove.z = this.playerKey
        currentPlayerMove.r = moves.r
        currentPlayerMove.r = moves.r
        // newCardIds is the same object as cardIds, so clearing the slot here removes the played
        // card from this device's hand in place, before any echo comes back.
        val newCardIds = this.cardIds
        if (newCardIds != null && cardKey != null && !cardKey.isEmpty()) {
            when (cardKey) {
                "e" -> newCardIds.e = null
                "f" -> newCardIds.f = null
                "g" -> newCardIds.g = null
                "h" -> newCardIds.h = null
                "i" -> newCardIds.i = null
                "j" -> newCardIds.j = null
                "k" -> newCardIds.k = null
                "l" -> newCardIds.l = null
                "m" -> newCardIds.m = null
                "n" -> newCardIds.n = null
                "o" -> newCardIds.o = null
                "p" -> newCardIds.p = null
                "q" -> newCardIds.q = null
            }
        }
        if (this.matchKey != null) {
            // The host hands the record to receiveMove on the database; a joined player serializes
            // it with Gson under "moves".
            if (this.online) {
                this.database.receiveMove(currentPlayerMove)
            } else {
                val map = HashMap<String, String>()
                map["moves"] = Gson().toJson(currentPlayerMove)
                publishEvent(Event.MOVES_DATA, map)
            }
        }
    }

    /**
     * Re-sends the current hand, status and users with the flag false and a zero delay. The host
     * then re-posts copies of its move, bid and round records so that observers run again.
     */
    override fun onLeaveRoom() {
        val callback = this.callback
        if (callback != null) {
            callback.onCardsChanged(cardIds, playerStatus, users, false, 0L)
            if (online) {
                restoreSnapshot()
            }
        }
    }

    /**
     * Only runs when a client connection exists; the action is launched on the IO dispatcher, off
     * the caller's thread.
     */
    override fun onCancel() {
        if (this.gameClient != null) {
            AsyncUtil.launchIO(MultiplayerAction(this, 1))
        }
    }

    /**
     * Chat lines travel as "seat~text"; seat j sending "hi" produces "j~hi". A null message, or a
     * playerKey outside i to l, sends nothing.
     */
    override fun sendMessage(message: String?) {
        if (message == null || playerKey == null) return
        val playerDeck: String? = when (playerKey) {
            "i" -> "i"
            "j" -> "j"
            "k" -> "k"
            "l" -> "l"
            else -> null
        }
        Utilities.logD(
            "RTMP_move",
            "sendMessage() : msg = $message : player : $playerKey"
        )
        if (playerDeck != null && !matchKey.isEmpty()) {
            var chatMessage = "$playerDeck~$message"
            // A repeated message gets a trailing separator so it is not dropped as a duplicate
            if (lastChatMessage != null && lastChatMessage == chatMessage) {
                chatMessage = "$chatMessage~"
            }
            // On the host the line goes into roomHolder, which roomListener observes once
            // onScoreChange has run; a joined player sends it as CHAT_DATA.
            if (this.online) {
                this.database.roomHolder.value = chatMessage
            } else {
                val map = hashMapOf("chat" to chatMessage)
                publishEvent(Event.CHAT_DATA, map)
            }
        }
    }

    /**
     * Builds a ChatMessage stamped with this seat. The host posts it into timerHolder, watched by
     * privateChatListener; a joined player sends its Gson form as PRIVATE_CHAT. A null message or
     * seat sends nothing.
     */
    override fun onUserLeft(message: String?) {
        if (message == null || playerKey == null) {
            return
        }
        val chatMessage = ChatMessage()
        chatMessage.s = playerKey
        chatMessage.m = message
        if (this.online) {
            this.database.timerHolder.value = chatMessage
        } else {
            val map = HashMap<String, String>()
            map["chat"] = chatMessage.toGsonString()
            publishEvent(Event.PRIVATE_CHAT, map)
        }
    }

    /**
     * The current room is delivered at once, so a new screen does not wait for the next change to
     * draw it.
     */
    override fun setLocalRoomCallback(roomCb: LocalRoomCallback?) {
        this.roomCallback = roomCb
        roomCb?.onRoomUpdated(room = this.room)
    }

    override fun setEventsCallback(listener: RtmShared.RealTimeEventsCallBack?) {
        this.callback = listener
    }

    /**
     * Places a bid for this device's own seat; placeBidForPlayer logs and drops it when no bid
     * record has arrived yet.
     */
    override fun sendBid(priority: Int) {
        placeBidForPlayer(priority, this.playerKey)
    }

    /**
     * Moves this device into the running match: it takes its seat from the database's player
     * status, snapshots users and status, and queues two delayed actions at 2000 and 6000 ms. On
     * the host the callback must be a Fragment, because it is cast and used as the lifecycle owner
     * for every observer registered below.
     */
    override fun onScoreChange(remaining: Int, cards: Int) {
        this.playerKey = this.database.playerStatus.w
        this.state = State.MATCH_STARTED
        if (this.online && this.callback is Fragment) {
            this.database.chatHolder.observe(this.callback as Fragment, this.bidWaitListener)
        }
        this.callback?.onPrepareTable()
        this.users = this.database.getUsersCopy()
        this.playerStatus = this.database.playerStatus
        AsyncUtil.delayLaunch(MultiplayerAction(this, 2), 2000)
        AsyncUtil.delayLaunch(MultiplayerAction(this, 0), 6000)
        if (online) {
            val fragment = this.callback as Fragment
            val cardsListenerHelper = this.database.cardsListener
            this.database.bidHolder.observe(fragment, this.bidChangeListener)
            this.database.moveHolder.observe(fragment, this.bidTurnListener)
            this.database.winnersHolder.observe(fragment, this.moveListener)
            this.database.roomHolder.observe(fragment, this.roomListener)
            this.database.botHolder.observe(fragment, this.roundListener)
            this.database.timerHolder.observe(fragment, this.privateChatListener)
            this.database.resultHolder.observe(fragment, this.giftListener)
            cardsListenerHelper.seatListenerI.observe(fragment, this.cardsListener)
            cardsListenerHelper.seatListenerJ.observe(fragment, this.cardsChangeListener)
            cardsListenerHelper.seatListenerK.observe(fragment, this.cardsEventListener)
            cardsListenerHelper.seatListenerL.observe(fragment, this.cardsTurnListener)
        }
    }

    /**
     * Records a bot flag for seat cUser: -1 clears it to null, and any other status is stored as
     * given. For example, status 1 for seat k makes the host call updateBot(1, suffix), while a
     * joined player sets autoBot.g to 1 and sends AUTO_BOT with value "1". A cleared flag is sent
     * as the text "null".
     */
    override fun onBidResult(autoBotStatus: Int, cUser: String?) {
        Utilities.logD(
            "RTMP_move_BidL_",
            " updateAutoBot cUser = $cUser : autoBotStatus = $autoBotStatus"
        )
        Utilities.logD("RTMP_move", " updateAutoBot cUser = $cUser : autoBotStatus = $autoBotStatus")
        if (cUser == null) {
            return
        }

        HashMap<String, String>()
        val playerDeck = GameHelper.getSequenceSuffix(cUser)
        var autoBotResult: Int? = null
        // A seat with no sequence suffix also ends with a null result, so that path clears the
        // flag whatever the status was.
        if (playerDeck != null && autoBotStatus != -1) {
            autoBotResult = autoBotStatus
        }
        if (this.online) {
            this.database.updateBot(autoBotResult, playerDeck)
        } else {
            val map = HashMap<String, String?>()
            // Seats map to bot fields as i to e, j to f, k to g and l to h, the same mapping that
            // isBotSeat reads.
            when (cUser) {
                "i" -> this.autoBot?.e = autoBotResult
                "j" -> this.autoBot?.f = autoBotResult
                "k" -> this.autoBot?.g = autoBotResult
                "l" -> this.autoBot?.h = autoBotResult
            }
            map["player_key"] = this.playerKey
            map["auto_bot_key"] = playerDeck
            map["auto_bot_value"] =
                if (autoBotResult == null) "null" else autoBotResult.toString()
            publishEvent(Event.AUTO_BOT, map)
        }
    }

    /**
     * Cancels all four timer kinds and drops three of the handlers, so the next schedule builds
     * fresh ones, then removes every observer. The host additionally starts the host cleanup
     * thread, stops the server, clears the holders and closes any client.
     */
    override fun onReset() {
        this.matchStartTimerHandler?.removeMessages(1)
        this.bidStartTimerHandler?.removeMessages(1)
        this.bidStartTimerHandler = null
        stopChangeBidTimer()
        this.bidTimerHandler = null
        stopChangeTurnTimer()
        this.moveTimerHandler = null
        removeListeners()
        if (this.online) {
            startListening()
            closeConnections()
            this.gameClient?.let {
                it.close()
                gameClient = null
            }
        }
    }

    // Staggers the auto-bot delay by seat so bot moves do not fire together
    fun adjustTimeForSequence(myUser: String?, players: String?) {
        // Example: a bot turn on seat l seen from seat i goes 1000 + 2000 + 300 = 3300 ms, while
        // seat i adds nothing. When myUser equals players, no offset is added at all.
        if (myUser == Player.PlayerSequence.i.name && myUser != players) {
            this.turnTimeout = this.turnTimeout
        } else if (myUser == Player.PlayerSequence.j.name && myUser != players) {
            this.turnTimeout += 100
        } else if (myUser == Player.PlayerSequence.k.name && myUser != players) {
            this.turnTimeout += 200
        } else if (myUser == Player.PlayerSequence.l.name && myUser != players) {
            this.turnTimeout += 300
        }
    }

    /**
     * Entry point for a bid change. Any bid other than one with s equal to 0 goes through
     * processBid. A bid with s 0 instead schedules the match-start timer at the moment its
     * timestamp names; pending bid timers are cancelled first in both cases.
     */
    fun onBidChanged() {
        var serverTimeL: Long? = null
        Utilities.logD(
            "RTMP_move_BidL_",
            "(move)bidListener Bid change: PlayerKey = ${this.playerKey} , BidPlayer U = ${this.bid?.u} : oldBid = $oldBid"
        )
        stopChangeBidTimer()
        this.bidStartTimerHandler?.removeMessages(1)
        if (this.bid == null || this.bid?.s == null || this.bid?.s != 0) {
            processBid()
        } else {
            this.oldBid = this.bid?.s!!
            // t is accepted as Long, Double or Int, since its runtime type depends on how the
            // record was decoded; any other type schedules nothing.
            if (this.bid?.t is Long) {
                serverTimeL = this.bid?.t as Long
            } else if (this.bid?.t is Double) {
                serverTimeL = (this.bid?.t as Double).toLong()
            } else if (this.bid?.t is Int) {
                serverTimeL = (this.bid?.t as Int).toLong()
            }
            if (serverTimeL != null) {
                val serverTimeInLocal =
                    ServerTimeSyncer.getInstance().convertServerTimestampToLocal(serverTimeL)
                val localTime = ServerTimeSyncer.getInstance()
                    .getLocalTime(System.currentTimeMillis())
                // Positive when the stamped moment lies ahead of this device's synced clock. A
                // negative delay makes sendMessageDelayed deliver at once.
                val timeForBid = serverTimeInLocal - localTime
                Utilities.logD(
                    "RTMP_move_BidL_",
                    "$localTime  (move)ObjectserverTimeInLocal  $serverTimeInLocal"
                )
                Utilities.logD("RTMP_move_BidL_", "  (move)timeForBid  $timeForBid")
                this.matchStartTimerHandler?.removeMessages(1)
                val cUser: String? = this.bid?.u
                Utilities.logD("GF_timer_", "setBidWaitTimer - stopTimer")
                val bundle = Bundle()
                bundle.putLong("nextClockTime", timeForBid)
                bundle.putString("c_user", cUser)
                if (this.matchStartTimerHandler == null) {
                    // The handler is created only once and then reused; pending messages were
                    // already removed above, so only the newest schedule stays queued.
                    this.matchStartTimerHandler = MatchStartTimerHandler(this.activity, this)
                }
                val msg = this.matchStartTimerHandler?.obtainMessage(1)
                if (msg != null) {
                    msg.what = 1
                    msg.data = bundle
                    this.matchStartTimerHandler?.sendMessageDelayed(msg, timeForBid)
                }
            }
        }
    }

    /**
     * Classifies the current bid by its s value. A value of 0 or above oldBid is new and drives
     * timers and callbacks. A value equal to oldBid is a replay, such as a restoreSnapshot copy,
     * and only restarts timers. Any other value only reports a finished round when s is -1. A
     * final check stops bid timers whenever s is -1.
     */
    fun processBid() {
        var serverTimeL: Long? = null
        val bidCopy = this.bid
        if (bidCopy != null && bidCopy.s != null && (bidCopy.s == 0 || bidCopy.s!! > this.oldBid)) {
            this.oldBid = bidCopy.s!!
            serverTimeL = when (bidCopy.t) {
                is Long -> {
                    bidCopy.t as Long
                }
                is Double -> {
                    (bidCopy.t as Double).toLong()
                }
                is Int -> {
                    (bidCopy.t as Int).toLong()
                }
                else -> null
            }
            // A next user of "-" means no timer at all; returning here also skips the closing s ==
            // -1 check.
            if (bidCopy.u != null && bidCopy.u == "-") {
                return
            }
            if (bidCopy.u != null) {
                val realTime: Long = if (serverTimeL != null) {
                    val serverTimeInLocal =
                        ServerTimeSyncer.getInstance().convertServerTimestampToLocal(serverTimeL)
                    val localTime = ServerTimeSyncer.getInstance()
                        .getLocalTime(System.currentTimeMillis())
                    val timeForBid = serverTimeInLocal - localTime
                    Utilities.logD(
                        "RTMP_move_BidL_",
                        "(move) _timer_ bidListener serverTime : localTime = timeForBid$serverTimeInLocal : $localTime : $timeForBid"
                    )
                    // Without m, the countdown is the bid stamp plus 30000 ms, clamped into the
                    // range 1 to 30000. For example, a bid stamped 4000 ms ago gives 26000 ms, and
                    // a stamp 1000 ms ahead would give 31000, which clamps to 30000. Another
                    // seat's turn waits 2000 ms longer, so 28000. With m set, the raw offset is
                    // used, and with no timestamp the delay is 0.
                    if (bidCopy.m == null) {
                        if (bidCopy.u == this.playerKey) {
                            val waitMs = timeForBid + 30000L
                            if (waitMs > 30000L || waitMs <= 0L) {
                                30000L
                            } else {
                                waitMs
                            }
                        } else {
                            val waitMs = timeForBid + 30000L
                            val clampedWaitMs = if (waitMs > 30000L || waitMs <= 0L) {
                                30000L
                            } else {
                                waitMs
                            }
                            clampedWaitMs + 2000L
                        }
                    } else {
                        timeForBid
                    }
                } else {
                    0L
                }
                Utilities.logD("RTMP_move_BidL_", "(move) bidListener time bid = $realTime")
                Utilities.logD("RTMP_move_BidL_", "(move) bidListener U = ${bidCopy.u}")
                Utilities.logD(
                    "RTMP_move_BidL_", "(move) bidListener realTimeEventsCallBack = ${
                        callback
                    }"
                )
                this.callback?.let {
                    val context = (it as Fragment).context
                    // m equal to 1 means the bid-start wait timer rather than the change-bid
                    // countdown; both need the callback to be a Fragment for its context.
                    if (bidCopy.m != null && bidCopy.m == 1) {
                        Utilities.logD("RTMP_move_BidL_", "_timer_ else setBidWaitTimer bidListener")
                        startBidWaitTimer(
                            (callback as Fragment).context,
                            realTime,
                            bidCopy.u,
                            bidCopy.u == this.playerKey
                        )
                    } else {
                        // On this seat's own turn the countdown starts and onTurnChanged fires;
                        // for another seat the countdown also runs, so an expired turn can still
                        // be handled, and onPlayerJoined reports the bidder.
                        if (bidCopy.u == this.playerKey) {
                            Utilities.logD("RTMP_move_BidL_", "(move)_timer_ bidListener Current User Bid onMakeBid")
                            startChangeBidTimer(context, bidCopy.u, realTime)
                            callback?.onTurnChanged()
                        } else {
                            Utilities.logD(
                                "RTMP_move_BidL_",
                                "(move)_timer_ bidListener other User Bid"
                            )
                            Utilities.logD(
                                "RTMP_move_BidL_",
                                "(move) bidListener time bid = $realTime"
                            )
                            if (bidCopy.u != null) {
                                startChangeBidTimer(context, bidCopy.u, realTime)
                                this.callback?.onPlayerJoined(bidCopy.u)
                            }
                        }
                        // Another seat's bid is shown only when it carries a deck; this device's
                        // own bids are not reported back to it.
                        if (bidCopy.z != null && bidCopy.z != this.playerKey && bidCopy.d != null) {
                            callback!!.onBidPlaced(bidCopy, bidCopy.z)
                        }
                    }
                }
            } else {
                // No next bidder means bidding has moved past its last turn; the final bid is
                // reported once, if it carries a bidder and a deck.
                val bidCopyInElse = this.bid
                bidCopyInElse?.let {
                    val deck = it.d
                    this.callback?.let {
                        if (bidCopyInElse.z != null && deck != null) {
                            callback!!.onBidPlaced(bidCopyInElse, bidCopyInElse.z)
                        }
                        Utilities.logD(
                            "RTMP_move_BidL_",
                            "(move) -_timer_ bidListener - last bid - U = null."
                        )
                    }
                }
            }
        } else if (this.bid != null && this.bid!!.s != null && this.bid!!.s == this.oldBid) {
            this.oldBid = this.bid!!.s!!
            serverTimeL = when (this.bid!!.t) {
                is Long -> {
                    this.bid!!.t as Long
                }
                is Double -> {
                    (this.bid!!.t as Double).toLong()
                }
                is Int -> {
                    (this.bid!!.t as Int).toLong()
                }
                else -> null
            }
            if (this.bid!!.u != null && this.bid!!.u == "-") {
                return
            }
            if (this.bid!!.u != null) {
                val realTime: Long
                if (serverTimeL != null) {
                    val serverTimeInLocal =
                        ServerTimeSyncer.getInstance().convertServerTimestampToLocal(serverTimeL)
                    val localTime = ServerTimeSyncer.getInstance()
                        .getLocalTime(System.currentTimeMillis())
                    val timeForBid = serverTimeInLocal - localTime
                    Utilities.logD(
                        "RTMP_move_BidL_",
                        "(move) _timer_ bidListener serverTime : localTime = $serverTimeInLocal : $localTime"
                    )
                    realTime = if (this.bid!!.m == null) {
                        if (this.bid!!.u == this.playerKey) {
                            val waitMs = timeForBid + 30000L
                            if (waitMs > 30000L || waitMs <= 0L) 30000L else waitMs
                        } else {
                            val waitMs = timeForBid + 30000L
                            val clampedWaitMs = if (waitMs > 30000L || waitMs <= 0L) {
                                30000L
                            } else {
                                waitMs
                            }
                            clampedWaitMs + 2000L
                        }
                    } else {
                        timeForBid
                    }
                } else {
                    realTime = 0L
                }
                Utilities.logD("RTMP_move_BidL_", "(move) bidListener time bid = $realTime")
                Utilities.logD("RTMP_move_BidL_", "(move) bidListener U = ${this.bid!!.u}")
                this.callback?.let {
                    val context = (it as Fragment).context
                    if (this.bid!!.m != null && this.bid!!.m == 1) {
                        startBidWaitTimer(
                            context,
                            realTime,
                            this.bid!!.u,
                            this.bid!!.u == this.playerKey
                        )
                    } else {
                        Utilities.logD("RTMP_move_BidL_", "_timer_ else setBidWaitTimer")
                        if (this.bid!!.u == this.playerKey) {
                            Utilities.logD(
                                "RTMP_move_BidL_",
                                "(move)_timer_ bidListener Current User Bid"
                            )
                            if (this.bid!!.z == null || this.bid!!.u != this.bid!!.z) {
                                Utilities.logD(
                                    "RTMP_move_BidL_",
                                    "(move)_timer_ bidListener Current User Bid onMakeBid"
                                )
                                startChangeBidTimer(context, this.bid!!.u, realTime)
                            }
                        } else if (this.bid!!.u != null) {
                            startChangeBidTimer(context, this.bid!!.u, realTime)
                        }
                    }
                }
            }
        } else if (this.bid != null) {
            Utilities.logD("RTMP_move_BidL_", "(move)_timer_ - bidListener - Else - All bid finished.")
            if (this.bid!!.s != null && this.bid!!.s == -1) {
                this.callback?.onBidUpdated(this.bid)
            }
        }
        if (this.bid != null && this.bid!!.s != null && this.bid!!.s == -1) {
            stopChangeBidTimer()
            this.bidStartTimerHandler?.removeMessages(1)
        }
    }

    /**
     * A null record is ignored and the previous flags stay in place; otherwise the loading state
     * follows whether this seat is now bot-controlled.
     */
    fun onAutoBotUpdate(autoBot: AutoBot?) {
        if (autoBot != null) {
            this.autoBot = autoBot
            val isAutoBotOnForCurrPlayer = GameHelper.isAutoBotOn(this.playerKey, autoBot)
            Utilities.logD(
                "RTMP_move(move)",
                "autoBot Listener : playerKey = ${this.playerKey}" +
                        " : c_user = ${this.currentUser}" +
                        " : isAutoBotOnForCurrPlayer = $isAutoBotOnForCurrPlayer"
            )
            this.callback?.onLoadingChanged(isAutoBotOnForCurrPlayer)
        }
    }

    /**
     * Handles a hand update for this seat. showSubscribedCards always runs first. The diff result
     * against the held hand then decides the path: 0 stops here as unchanged, a positive value
     * replaces the hand without a delay, and a negative value or no held hand goes through
     * onCardsChanged with the time offset.
     */
    fun onCardsUpdate(cardIds: CardsIdsWithTime?) {
        if (cardIds != null) {
            val ids = cardIds.c
            this.callback?.showSubscribedCards(ids, this.playerKey)
            if (this.callback != null && ids != null) {
                this.callback?.onConnected()
            }
            val currentIds = this.cardIds
            if (currentIds != null && currentIds.diff(ids) == 0) return

            if (this.cardIds != null && this.cardIds!!.diff(ids) > 0) {
                this.cardIds = ids
                this.callback?.onCardsUpdated(ids)
            } else {
                var serverTimeL: Long? = null
                if (cardIds.t is Double) {
                    serverTimeL = (cardIds.t as Double).toLong()
                } else if (cardIds.t is Long) {
                    serverTimeL = cardIds.t as Long
                } else if (cardIds.t is Int) {
                    serverTimeL = (cardIds.t as Int).toLong()
                }
                // The offset is the stamped time minus the synced local time, in ms, or 0 when the
                // record carries no usable timestamp.
                val serverTime: Long = if (serverTimeL != null) {
                    val serverTimeInLocal =
                        ServerTimeSyncer.getInstance().convertServerTimestampToLocal(serverTimeL)
                    val localTime = ServerTimeSyncer.getInstance()
                        .getLocalTime(System.currentTimeMillis())
                    serverTimeInLocal - localTime
                } else 0L
                val callback = this.callback
                if (callback != null) {
                    // The hand is replaced only while a callback is attached, so with no callback
                    // a later update is compared against the old hand.
                    this.cardIds = ids
                    callback.onCardsChanged(ids, playerStatus, users, true, serverTime)
                }
            }
        }
    }

    /**
     * Parses a "seat~text" chat line and drops an exact repeat of the previous one. A line from
     * this device's own seat is remembered so that sendMessage can mark the next identical send.
     * Pattern.split drops trailing empty parts, so "j~hi~" splits into j and hi: it shows the same
     * text while still differing from the last line.
     */
    fun onTurnInfo(string: String?) {
        if (string != null) {
            if (string == lastTurnInfo) {
                return
            } else {
                lastTurnInfo = string
            }
            val strings = Pattern.compile("~").split(string)
            var playerSequence: Player.PlayerSequence? = null
            if (strings[0].isNotEmpty()) playerSequence = when (strings[0]) {
                "i" -> {
                    Player.PlayerSequence.i
                }

                "j" -> {
                    Player.PlayerSequence.j
                }

                "k" -> {
                    Player.PlayerSequence.k
                }

                "l" -> {
                    Player.PlayerSequence.l
                }

                else -> null
            }

            // A first part that is not one of the four seat letters discards the line; a line
            // without a text part shows an empty string.
            if (playerSequence != null) {
                if (this.playerKey != null && playerKey == playerSequence.toString()) {
                    this.lastChatMessage = string
                }
                this.callback?.onPlayerSequence(strings.getOrElse(1) { "" }, playerSequence)
            }
        }
    }

    /**
     * Reads the strings built by onPlayerUpdate. With two parts, such as "j~50", onPlayerDetails
     * is called once for each other seat (i, k and l) with the second part. With three parts, such
     * as "j~50~k", it is called once for seat k. Any other count is ignored.
     */
    fun onRoundResult(result: String?) {
        if (!TextUtils.isEmpty(result)) {
            val string = Pattern.compile("~").split(result!!)
            if (string.size == 2) {
                if (Player.PlayerSequence.i.name != string[0]) {
                    callback?.onPlayerDetails(string[0], "i", string[1])
                }
                if (Player.PlayerSequence.j.name != string[0]) {
                    callback?.onPlayerDetails(string[0], "j", string[1])
                }
                if (Player.PlayerSequence.k.name != string[0]) {
                    callback?.onPlayerDetails(string[0], "k", string[1])
                }
                if (Player.PlayerSequence.l.name != string[0]) {
                    callback?.onPlayerDetails(string[0], "l", string[1])
                }
            } else if (string.size == 3) {
                callback?.onPlayerDetails(string[0], string[2], string[1])
            }
        }
    }

    /**
     * Status codes 0 to 4 are handled; any other value does nothing. Code 3 cancels every timer,
     * closes the host's server, clears all state and releases the shared instance.
     */
    fun onMatchState(status: Int) {
        if (status == 0) {
            Utilities.logD("RTMP_move", "stateListener (move) Match CREATED")
            this.state = State.MATCH_STARTED
            callback?.onCardsDealt(cardIds, playerStatus)
        } else if (status == 1) {
            Utilities.logD("RTMP_move", "stateListener (move) Match BIDDING")
            callback?.onBidRequested()
        } else if (status == 2) {
            this.state = State.MATCH_STARTED
        } else if (status == 3) {
            Utilities.logD("RTMP_move", "stateListener (move) Match FAILED")
            this.callback?.onTimeout()
            stopChangeBidTimer()
            this.bidStartTimerHandler?.removeMessages(1)
            this.matchStartTimerHandler?.removeMessages(1)
            stopChangeTurnTimer()
            if (this.online) {
                closeConnections()
                startListening()
            }
            clearState()
            if (activity is MainActivity) {
                MainActivity.releaseLocalMultiplayer()
            }
        } else if (status == 4) {
            Utilities.logD("RTMP_move", "stateListener (move) Match Completed")
            this.state = State.MATCH_FINISHED
            callback?.onGameStart()
        }
    }

    /**
     * Synchronized, because move records can arrive from the holders and from the client listener;
     * each call swaps turnNumber, currentUser and turnTimeout together.
     */
    @Synchronized
    fun onMovesUpdate(moves: Moves?) {
        moves?.toGsonString()
        this.lastMoves = moves
        if (moves == null) {
            return
        }
        // Both callbacks fire before the stale check below, so even an outdated record reaches the
        // screen.
        callback?.onWinnerAnnounced()
        callback?.onMoveUpdate(lastMoves)
        val currentTurn: Int = moves.c
        // -2 and 0 are accepted even when they are lower than the last turn
        if (currentTurn < this.turnNumber && currentTurn != 0 && currentTurn != -2) {
            return
        }
        this.currentUser = moves.u
        this.turnNumber = currentTurn
        // A current user of "-" still updates the turn number but starts no timer and shows
        // nothing.
        if (this.currentUser != null && this.currentUser == "-") {
            return
        }
        var serverTimeL: Long? = null
        if (moves.t != null) {
            if (moves.t is Long) {
                serverTimeL = moves.t as Long
            } else if (moves.t is Double) {
                serverTimeL = (moves.t as Double).toLong()
            } else if (moves.t is Int) {
                serverTimeL = (moves.t as Int).toLong()
            }
        }

        // Without a usable timestamp this block is skipped and turnTimeout keeps its previous
        // value. With one, the value is clamped like a bid: a move stamped 5000 ms ago gives 25000
        // ms, and another seat's move waits 27000 ms.
        if (serverTimeL != null) {
            val serverTimeInLocal =
                ServerTimeSyncer.getInstance().convertServerTimestampToLocal(serverTimeL)
            val localTime =
                ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis())
            val turnTime = serverTimeInLocal - localTime
            stopChangeTurnTimer()
            this.currentUser?.let {
                this.turnTimeout = turnTime + 30000
                if (this.turnTimeout > 30000 || this.turnTimeout <= 0) {
                    this.turnTimeout = 30000
                }
                if (it != this.playerKey) {
                    this.turnTimeout += 2000
                }
            }
        }
        // Turn -2 starts no countdown. For a bot turn the timer fires after 1000 ms, plus 2000 ms
        // for another seat, plus the seat stagger, while the callback still shows the unadjusted
        // secondaryTurnTimeout.
        if (this.currentUser != null && currentTurn != -2) {
            val secondaryTurnTimeout = this.turnTimeout
            autoBot?.toGsonString()
            if (GameHelper.isAutoBotOn(this.currentUser, autoBot)) {
                this.turnTimeout = 1000
                if (this.currentUser != this.playerKey) {
                    this.turnTimeout += 2000
                }
                adjustTimeForSequence(currentUser, playerKey)
            }
            if (!activity.isFinishing) {
                startChangeTurnTimer(
                    activity,
                    this.turnTimeout,
                    this.currentUser,
                    secondaryTurnTimeout
                )
            }
        }
        // A move record without cards is handled by a runnable posted to the main looper 500 ms
        // later; otherwise the move and matchKey go straight to the callback.
        if (GameHelper.isWithoutCards(moves)) {
            val handler = Handler(Looper.getMainLooper())
            val runnable = MovePostRunnable(this)
            handler.postDelayed(runnable, 500L)
        } else {
            this.callback?.onMoveWithSeat(this.lastMoves, this.matchKey)
        }
    }

    /**
     * Reports the score first. It then ranks seats from the comma lists w1 to w4 and shows a new
     * round only once. A seat named in two lists keeps the later place, because HashMap.put
     * replaces: with w1 "i,k" and w2 "k", seat k ends up SECOND.
     */
    fun onWinners(winners: Winners?) {
        winners?.let {
            val maxRounds = it.l
            val roundsBid = it.b
            callback?.onScoreUpdated(maxRounds, roundsBid)
        }
        if (winners != null) {
            val winnersMap = HashMap<Player.PlayerSequence, Player.PlayerResult>()
            var hasWinner = false
            if (winners.w1 != null && winners.w1?.isNotEmpty() == true) {
                for (p in Pattern.compile(",").split(winners.w1!!)) {
                    winnersMap.put(GameHelper.parseSequence(p), Player.PlayerResult.WINNER)
                    hasWinner = true
                }
            }
            if (winners.w2 != null && winners.w2?.isNotEmpty() == true) {
                for (p in Pattern.compile(",").split(winners.w2!!)) {
                    winnersMap.put(GameHelper.parseSequence(p), Player.PlayerResult.SECOND)
                    hasWinner = true
                }
            }
            if (winners.w3 != null && winners.w3?.isNotEmpty() == true) {
                for (p in Pattern.compile(",").split(winners.w3!!)) {
                    winnersMap.put(GameHelper.parseSequence(p), Player.PlayerResult.THIRD)
                    hasWinner = true
                }
            }
            if (winners.w4 != null && winners.w4?.isNotEmpty() == true) {
                for (p in Pattern.compile(",").split(winners.w4!!)) {
                    winnersMap.put(GameHelper.parseSequence(p), Player.PlayerResult.FOURTH)
                    hasWinner = true
                }
            }
            val round = winners.r
            // A process-wide value is overwritten from each round record, including ones that are
            // not shown.
            GameData.MAX_DEALS_IN_GAME = winners.l
            Utilities.logD("RTMP_move", "(move) Round num = $round")
            Utilities.logD("RTMP_move", "currentRound = $currentRound")
            Utilities.logD("RTMP_move", "Showing Round : Step0 : $currentRound")
            // Only a round number above currentRound is shown. With currentRound 2, round 3 is
            // shown and stored, and a second record for round 3 is then ignored. currentRound
            // advances even when no callback is attached.
            if (round >= 0 && round > currentRound) {
                Utilities.logD("RTMP_move", "Showing Round : Step1 : $currentRound")
                callback?.let {
                    val roundDeals = ArrayList<Round>()
                    // Deals are collected from r1 onward and stop at the first missing one, so a
                    // missing r2 leaves only r1 even if r3 exists.
                    if (winners.r1 != null) {
                        roundDeals.add(winners.r1!!)
                        if (winners.r2 != null) {
                            roundDeals.add(winners.r2!!)
                            if (winners.r3 != null) {
                                roundDeals.add(winners.r3!!)
                                if (winners.r4 != null) {
                                    roundDeals.add(winners.r4!!)
                                    if (winners.r5 != null) {
                                        roundDeals.add(winners.r5!!)
                                    }
                                }
                            }
                        }
                    }
                    callback!!.onRoundResult(round, roundDeals, hasWinner, winners, playerKey)
                }
                currentRound = round
            }
            if (hasWinner) {
                Utilities.logD("RTMP_move", "(move) Round  = winner available : size = ${winnersMap.size}")
                Utilities.logD(
                    "RTMP_move",
                    "(move) Round  = getNoOfCoinsToplayer = ${GameHelper.getWinnersMap(winners)}"
                )
                callback?.onScoresLoaded(winnersMap, GameHelper.getWinnersMap(winners))
            }
        }
    }

    /**
     * Mirrors the registrations in onScoreChange, holder for holder and listener for listener; a
     * new observer added there needs a matching removal here.
     */
    fun removeListeners() {
        val chat = this.database.chatHolder
        val bidHolder = this.database.bidHolder
        val moveHolder = this.database.moveHolder
        val botHolder = this.database.botHolder
        val roomHolder = this.database.roomHolder
        val cardsListener = this.database.cardsListener
        val timerHolder = this.database.timerHolder
        val resultHolder = this.database.resultHolder
        chat.removeObserver(this.bidWaitListener)
        bidHolder.removeObserver(this.bidChangeListener)
        moveHolder.removeObserver(this.bidTurnListener)
        botHolder.removeObserver(this.roundListener)
        roomHolder.removeObserver(this.roomListener)
        cardsListener.seatListenerI.removeObserver(this.cardsListener)
        cardsListener.seatListenerJ.removeObserver(this.cardsChangeListener)
        cardsListener.seatListenerK.removeObserver(this.cardsEventListener)
        cardsListener.seatListenerL.removeObserver(this.cardsTurnListener)
        timerHolder.removeObserver(this.privateChatListener)
        resultHolder.removeObserver(this.giftListener)
        this.database.winnersHolder.removeObserver(this.moveListener)
    }

    /**
     * Seats 2, 3 and 4 map to the stored client ids; seat 1, the host, and any other number are
     * ignored.
     */
    fun disconnectClient(seat: Int) {
        val localRoom = this.room
        val server = this.gameServer
        when (seat) {
            2 -> {
                if (localRoom.clientId2 != null) {
                    server.removeClient(this.room.clientId2)
                }
            }

            3 -> {
                if (localRoom.clientId3 != null) {
                    server.removeClient(this.room.clientId3)
                }
            }

            4 -> {
                if (localRoom.clientId4 != null) {
                    server.removeClient(this.room.clientId4)
                }
            }
        }
    }

    /**
     * Answers synchronously with a copy of the host's user table.
     */
    override fun fetchUsers(back: RdbMultiplayer.FetchUsersCallBack) {
        back.onUsersFetched(this.database.getUsersCopy())
    }

    /**
     * Builds the "seat~second~third" string that onRoundResult parses, leaving out the third part
     * when result is null. Nothing is sent while this device has no seat.
     */
    override fun onPlayerUpdate(result: String?, coins: String?) {
        val str: String
        if (result == null) {
            str = this.playerKey + "~" + coins
        } else {
            str = this.playerKey + "~" + coins + "~" + result
        }
        if (this.playerKey != null) {
            if (this.online) {
                this.database.resultHolder.value = str
            } else {
                val map = hashMapOf("gift" to str)
                publishEvent(Event.GIFT_DATA, map)
            }
        }
    }

    /**
     * Writes fresh copies of the move, bid and round records back into their holders, so that
     * observers run again. A re-posted bid has the same s as oldBid and so takes processBid's
     * replay branch, which restarts timers without repeating callbacks.
     */
    fun restoreSnapshot() {
        if (this.state == State.MATCH_STARTED) {
            val moveHolder = this.database.moveHolder
            val winnersHolder = this.database.winnersHolder
            val bidHolder = this.database.bidHolder
            val moveSnapshot = (moveHolder.value as Moves?)
            val bidSnapshot = (bidHolder.value as Bid?)
            val winnersSnapshot = (winnersHolder.value as Winners?)

            moveSnapshot?.let { this.database.moveHolder.value = it.makeCopy() }
            bidSnapshot?.let { bidHolder.value = it.makeCopy() }
            winnersSnapshot?.let { winnersHolder.value = it.makeCopy() }
        }
    }

    /**
     * Posts nothing once the activity is finishing.
     */
    fun runOnUi(runnable: Runnable) {
        if (this.activity != null && !activity.isFinishing) {
            activity.runOnUiThread(runnable)
        }
    }

    /**
     * Handles a hand for any seat on the host. The host's own seat, marked "host" by createRoom,
     * goes through onCardsUpdate; other seats are only shown. Every hand is then broadcast to all
     * clients. An unknown seat letter throws IllegalArgumentException.
     */
    fun onPlayerCards(clientId: String?, data: CardsIdsWithTime?) {
        if (data == null) return
        val cUid = when (clientId) {
            "i" -> database.playerIdI
            "j" -> database.playerIdJ
            "k" -> database.playerIdK
            "l" -> database.playerIdL
            else -> throw IllegalArgumentException("Unknown player key given: $clientId")
        }
        if (cUid == "host") {
            this.onCardsUpdate(data)
        } else if (this.callback != null && data.c != null) {
            this.callback?.showSubscribedCards(data.c, clientId)
        }

        val map = HashMap<String, String?>()
        map["card_ids"] = data.toGsonString()
        map["playerKey"] = clientId
        gameServer.broadcast(Event.CARD_DATA, map)
    }

    /**
     * Events only go out through gameClient; with none set, the event is dropped. Sends run in
     * order on one background thread, off the caller's thread.
     */
    fun publishEvent(event: Event, data: HashMap<String, *>) {
        event.name
        data.toString()
        if (this.gameClient != null) {
            eventExecutor.execute(EventDispatchTask(4, this, event, data))
        }
    }

    /**
     * A copy taken from the database, even on a joined device.
     */
    override fun getUsers(): Users? = this.database.getUsersCopy()

    /** The room's name as the host announced it. */
    override fun getRoomId(): String? = this.room.rn

    /** Stops announcing and scanning. */
    fun stop() {
        startListening()
        startListeningThread()
    }

    /** Stops every timer and observer and clears the match state. */
    fun release() {
        // onReset runs first while online is still true, so the host's server and connections get
        // stopped; clearState then sets online to false.
        onReset()
        clearState()
    }

    /** A seat the host plays for: an empty seat the match gave to a bot (flag 2). */
    fun isBotSeat(seat: String?): Boolean {
        // With no bot record posted yet, every seat is reported as not a bot seat.
        val bot = this.database.botHolder.value as AutoBot? ?: return false
        return when (seat) {
            "i" -> bot.e == 2
            "j" -> bot.f == 2
            "k" -> bot.g == 2
            "l" -> bot.h == 2
            else -> false
        }
    }

    /**
     * The host's whole match state for a joined player that asked for it (REQUEST_MATCH_DATA): the
     * users, the four hands, the bid, the moves and the round results.
     */
    fun matchData(): com.nortalor.cyranix.gameserver.GameData {
        // Hands are stored under "i_cards" through "l_cards". Each value is a Gson string, or null
        // when that record or seat has no data yet.
        val gson = Gson()
        val map = HashMap<String, Any?>()
        map["users"] = gson.toJson(this.database.users)
        map["bid"] = (this.database.bidHolder.value as Bid?)?.toGsonString()
        map["moves"] = (this.database.moveHolder.value as Moves?)?.toGsonString()
        map["round"] = (this.database.winnersHolder.value as Winners?)?.toGsonString()
        for (seat in listOf("i", "j", "k", "l")) {
            map[seat + "_cards"] = this.database.getCardsTimeForSeat(seat)?.toGsonString()
        }
        return com.nortalor.cyranix.gameserver.GameData(true, Event.MATCH_DATA.ordinal, map)
    }

    /**
     * Returns this device's seat letter.
     */
    override fun getRoomName(): String? = playerKey

    override fun getUserId(): String = this.matchKey

    /**
     * True only while this device hosts a running session.
     */
    override fun isReady(): Boolean = this.online

    /**
     * Ends the match locally: all timers are cancelled and observers removed. Unlike onReset, the
     * host's server stays running and any client connection stays open.
     */
    override fun startGame() {
        this.state = State.MATCH_FINISHED
        this.matchStartTimerHandler?.removeMessages(1)
        this.bidStartTimerHandler?.removeMessages(1)
        this.bidStartTimerHandler = null
        stopChangeBidTimer()
        this.bidTimerHandler = null
        stopChangeTurnTimer()
        this.moveTimerHandler = null
        if (this.online) startListening()
        removeListeners()
    }

    /**
     * Builds the next bid with only this seat's priority in its deck, numbered oldBid + 1. Turn
     * passes i, j, k, l and back to i, but only to a seat missing from the previous deck. For
     * example, k bidding with oldBid 2 while the previous deck already has l gives a bid with s 3
     * and no next user.
     */
    fun placeBidForPlayer(userPriority: Int, cUser: String?) {
        val deck = GameHelper.toSequenceLetter(cUser)
        Utilities.logD("RTMP_move", "(move) player : deck  = $cUser : $deck")
        val presentBid = this.bid
        if (deck != null && presentBid != null) {
            val bidDeck = Deck()
            when (deck) {
                "i" -> bidDeck.i = userPriority
                "j" -> bidDeck.j = userPriority
                "k" -> bidDeck.k = userPriority
                "l" -> bidDeck.l = userPriority
            }
            val bid = Bid()
            bid.z = cUser
            bid.s = this.oldBid + 1
            bid.m = null
            val oldBidDeck = presentBid.d
            // The next bidder is the following seat unless that seat has already bid
            var nextUser: String? = null
            when (cUser) {
                "i" -> {
                    if (oldBidDeck == null || oldBidDeck.j == null) {
                        nextUser = "j"
                    }
                }
                "j" -> {
                    if (oldBidDeck == null || oldBidDeck.k == null) {
                        nextUser = "k"
                    }
                }
                "k" -> {
                    if (oldBidDeck == null || oldBidDeck.l == null) {
                        nextUser = "l"
                    }
                }
                "l" -> {
                    if (oldBidDeck == null || oldBidDeck.i == null) {
                        nextUser = "i"
                    }
                }
            }
            bid.u = nextUser
            bid.t = System.currentTimeMillis()
            bid.d = bidDeck
            bid.u
            // The host stores the bid directly; a joined player sends its Gson form as BID_DATA.
            if (this.online) {
                this.database.setBid(bid)
            } else {
                val map = HashMap<String, String>()
                map["bid"] = Gson().toJson(bid)
                publishEvent(Event.BID_DATA, map)
            }
        } else {
            Utilities.logD("RTMP_move", "pDeck null (move)" + deck + " bid null " + this.bid)
        }
    }

    /**
     * The context must be an Activity or null, because the handler casts it back to Activity; a
     * null or finished context means the message is dropped when it fires.
     */
    fun startBidWaitTimer(context: Context?, time: Long, cUser: String?, b: Boolean) {
        Utilities.logD("GF_timer_", "setBidWaitTimer - stopTimer")
        callback?.onRoomReady()
        // Built once, with the first context given; later calls reuse it even if they pass another
        // context.
        if (this.bidStartTimerHandler == null) {
            this.bidStartTimerHandler = BidStartTimerHandler(context, this)
        }
        val bundle = Bundle()
        bundle.putBoolean("b", b)
        bundle.putLong("nextClockTime", time)
        bundle.putString("c_user", cUser)
        val msg = this.bidStartTimerHandler?.obtainMessage(1)
        if (msg != null) {
            msg.what = 1
            msg.data = bundle
            this.bidStartTimerHandler?.sendMessageDelayed(msg, time)
        }
    }

    /**
     * The callback shows time, but the message fires after turnTimeout. For a bot seat that is
     * 1000 ms, plus 2000 ms when it is another seat, and the host always uses 1000. For example, a
     * bot on seat j seen from a joined seat i fires after 3000 ms. The current oldBid travels in
     * the bundle.
     */
    fun startChangeBidTimer(mContext: Context?, cUser: String?, time: Long) {
        Utilities.logD("RTMP_move_BidL_", "(move) setChangeBidTimer - cUser = $cUser")
        Utilities.logD("RTMP_move_BidL_", "setChangeBidTimer : set time = $time")
        callback?.onServerTime(time)
        if (this.bidTimerHandler == null) {
            this.bidTimerHandler = BidTimerHandler(mContext, this)
        }
        val isAutoBotOnForCurrPlayer = GameHelper.isAutoBotOn(cUser, this.autoBot)
        if (isAutoBotOnForCurrPlayer) {
            Utilities.logD("RTMP_move_BidL_", "moveListenerData - isAutoBotOnForPlayer - True")
            this.turnTimeout = 1000
            if (cUser != this.playerKey) {
                this.turnTimeout += 2000
            }
            if (this.online) this.turnTimeout = 1000
        } else {
            this.turnTimeout = time
        }
        val bundle = Bundle()
        bundle.putInt("oldBid", this.oldBid)
        bundle.putLong("nextClockTime", time)
        bundle.putString("c_user", cUser)
        val msg = this.bidTimerHandler?.obtainMessage(1)
        if (msg != null) {
            msg.what = 1
            msg.data = bundle
            this.bidTimerHandler?.sendMessageDelayed(msg, this.turnTimeout)
        }
    }

    /**
     * The bundle carries the turn number and matchKey as they stand at scheduling time, along with
     * the user and the delay.
     */
    fun startChangeTurnTimer(
        mContext: Context?,
        timerTime: Long,
        cUser: String?,
        timeToShow: Long
    ) {
        callback?.onServerTime(timeToShow)
        Utilities.logD(
            "RTMP_move_turn",
            "setChangeTurnTimer() - timerTime = $timerTime : progressTimeToShow = $timeToShow"
        )
        if (this.moveTimerHandler == null) {
            this.moveTimerHandler = MoveTimerHandler(mContext, this)
        }
        val bundle = Bundle()
        bundle.putInt("turnChanged", this.turnNumber)
        bundle.putString("matchKey", this.matchKey)
        bundle.putLong("nextClockTime", timerTime)
        bundle.putString("c_user", cUser)
        val msg = this.moveTimerHandler?.obtainMessage(1)
        if (msg != null) {
            msg.what = 1
            msg.data = bundle
            this.moveTimerHandler?.sendMessageDelayed(msg, timerTime)
        }
    }

    /**
     * Only messages with what 1 are removed; the handler itself stays for reuse.
     */
    fun stopChangeBidTimer() {
        Utilities.logD("RTMP_move_BidL_", "moveListener - stopChangeBidTimer (move)")
        this.bidTimerHandler?.removeMessages(1)
        Utilities.logD("GF_timer_", "stopChangeBidTimer - stopTimer")
    }

    /**
     * Also calls stopTimer on the callback every time it runs.
     */
    fun stopChangeTurnTimer() {
        Utilities.logD("RTMP_move_turn", "stopChangeTurnTimer (move)")
        this.moveTimerHandler?.removeMessages(1)
        Utilities.logD("GF_timer_", "stopChangeTurnTimer - stopTimer")
        this.callback?.stopTimer()
    }

    override fun getPlayerStatus(): PlayerStatus? = this.playerStatus

    /**
     * Each call starts a new thread running SessionCleanupTask; repeated calls run several at
     * once.
     */
    fun startListeningThread() {
        Thread(SessionCleanupTask(this)).start()
    }

    /**
     * Each call starts a new thread running HostCleanupTask.
     */
    fun startListening() {
        Thread(HostCleanupTask(this)).start()
    }

    /**
     * Stops the server and empties the four seat hands and the move, bid, round and chat holders.
     * The bot, room, timer and result holders keep their values.
     */
    fun closeConnections() {
        this.gameServer.stop()
        this.online = false
        this.state = State.IDLE
        val cardsListener = this.database.cardsListener
        cardsListener.seatListenerI.value = null
        cardsListener.seatListenerJ.value = null
        cardsListener.seatListenerK.value = null
        cardsListener.seatListenerL.value = null
        this.database.moveHolder.value = null
        this.database.bidHolder.value = null
        this.database.winnersHolder.value = null
        this.database.chatHolder.value = null
    }

    /**
     * Resets the match fields. turnTimeout becomes 0, not the starting 30000, and gameUsers becomes
     * empty.
     */
    fun clearState() {
        this.online = false
        this.gameClient?.close()
        this.gameClient = null
        this.state = State.IDLE
        this.gameUsers = LinkedHashMap()
        this.bid = null
        this.playerStatus = null
        this.autoBot = null
        this.oldBid = 0
        this.turnNumber = 0
        this.turnTimeout = 0
        this.playerKey = null
        // moveTimerHandler and matchStartTimerHandler are not reset here, and no pending messages
        // are removed. Callers that need them gone run onReset first, as release does.
        this.bidTimerHandler = null
        this.bidStartTimerHandler = null
        this.lastMoves = null
        this.currentUser = null
        this.cardIds = null
        this.currentRound = 0
        this.lastChatMessage = null
        this.lastTurnInfo = null
        this.room = LocalRoom()
    }

    /**
     * Makes this device the host in seat i and marks that seat "host", so onPlayerCards routes the
     * host's own hand to onCardsUpdate. Without a stored user, the seat gets the name "Guest 1"
     * and provider "-1". The room's Gson form becomes the announcement payload.
     */
    fun createRoom(serverIp: String) {
        this.room = LocalRoom()
        this.room.rn = serverIp
        this.room.p1 = "1"
        this.room.w1 = "i"
        this.database.playerStatus.w = "i"
        this.playerKey = "i"
        this.database.playerIdI = "host"
        this.online = true
        val user = Storage.getInstance().user
        if (user != null) {
            this.room.p1a = user.a
            this.room.p1n = CommonUtil.encodeName(user.n)
            this.room.p1p = user.p
        } else {
            this.room.p1a = ""
            this.room.p1n = CommonUtil.encodeName("Guest 1")
            this.room.p1p = "-1"
        }
        this.discovery.port = 1
        this.discovery.broadcastPort = 4
        val json = Gson().toJson(this.room)
        this.discovery.serverIp = json
    }

    // Fills seats 2 to 4 of the room from the joined users; empty seats become bots
    fun updateRoomPlayers() {
        // Seats follow join order: the first joined user takes j, the second k and the third l.
        // Each missing one marks that seat's player id as "bot".
        val iterator = this.gameUsers!!.values.iterator()
        val user1 = if (iterator.hasNext()) iterator.next() else null
        val database = this.database
        if (user1 == null) {
            this.room.p2 = null
            this.room.p2n = null
            this.room.w2 = null
            database.playerIdJ = "bot"
        } else {
            val client = user1.client
            this.room.w2 = "j"
            // Client ids are kept for disconnectClient; an id is left in place when its seat later
            // empties.
            this.room.clientId2 = client.clientInfo.clientId
            this.room.p2 = "2"
            val name = client.clientInfo.name
            // A client that announced itself as "Guest" gets a generated guest name instead.
            if (CommonUtil.decodeName(name) == "Guest") {
                this.room.p2n = CommonUtil.encodeName(
                    CommonUtil.getGuestName(this.gameUsers, Storage.getInstance().user == null)
                )
            } else {
                this.room.p2n = name
            }
            database.playerIdJ = user1.playerKey
        }
        val user2 = if (iterator.hasNext()) iterator.next() else null
        if (user2 == null) {
            this.room.p3 = null
            this.room.p3n = null
            this.room.w3 = null
            database.playerIdK = "bot"
        } else {
            val client = user2.client
            this.room.w3 = "k"
            this.room.p3 = "3"
            this.room.clientId3 = client.clientInfo.clientId
            val name = client.clientInfo.name
            if (CommonUtil.decodeName(name) == "Guest") {
                this.room.p3n = CommonUtil.encodeName(
                    CommonUtil.getGuestName(this.gameUsers, Storage.getInstance().user == null)
                )
            } else {
                this.room.p3n = name
            }
            database.playerIdK = user2.playerKey
        }
        val user3 = if (iterator.hasNext()) iterator.next() else null
        if (user3 == null) {
            this.room.w4 = null
            this.room.p4 = null
            this.room.p4n = null
            database.playerIdL = "bot"
            return
        }
        val client = user3.client
        this.room.p4 = "4"
        this.room.w4 = "l"
        this.room.clientId4 = client.clientInfo.clientId
        val name = client.clientInfo.name
        if (CommonUtil.decodeName(name) == "Guest") {
            this.room.p4n = CommonUtil.encodeName(
                CommonUtil.getGuestName(this.gameUsers, Storage.getInstance().user == null)
            )
        } else {
            this.room.p4n = name
        }
        database.playerIdL = user3.playerKey
    }

    /**
     * A scan already running is interrupted and replaced by a new ScanThread unless discovery is
     * stopping. The state becomes SCANNING even when no scan starts.
     */
    fun startServerScan() {
        if (!this.discovery.stopping) {
            try {
                val previousThread = this.discovery.cleanupThread
                previousThread?.interrupt()
            } catch (e: Throwable) {
                e.message
                e.printStackTrace()
            }
            val scanThread = Thread(ServerDiscovery.ScanRunnable(this.discovery), "ScanThread")
            this.discovery.cleanupThread = scanThread
            scanThread.start()
        }
        this.state = State.SCANNING
    }

    /**
     * Only a MainActivity can start a match. The host fills user slots 1 to 4, with slots 2 to 4
     * in the same join order as updateRoomPlayers, and flags each empty slot as a bot with 2. It
     * then posts the bot record, deals the cards and broadcasts MATCH_CREATE before opening the
     * game screen.
     */
    fun createMatch(mainActivity: FragmentActivity) {
        if (mainActivity is MainActivity) {
            mainActivity.isCoinsUpdating = true
            this.state = State.CREATING_MATCH
            val gameUsers = this.gameUsers
            val database = this.database
            val bot = AutoBot()
            database.users.b = 0
            val user = Storage.getInstance().user
            if (user != null) {
                database.users.a1 = user.a
                database.users.c1 = user.c
                database.users.i1 = Storage.getInstance().userID
                database.users.n1 = CommonUtil.encodeName(user.n)
                database.users.p1 = user.p
            } else {
                database.users.a1 = ""
                database.users.c1 = ""
                database.users.i1 = ""
                database.users.n1 =
                    CommonUtil.encodeName(CommonUtil.getGuestName(gameUsers, false))
                database.users.p1 = "-1"
            }
            database.users.s1 = Storage.getInstance().userStats
            val it = gameUsers!!.values.iterator()
            val user1 = if (it.hasNext()) it.next() else null
            if (user1 != null) {
                val c1Info = user1.client.clientInfo
                // Missing avatar, country, uid or provider entries become empty strings rather
                // than nulls.
                database.users.a2 = c1Info.data["avatar"] as String? ?: ""
                database.users.c2 = c1Info.data["country"] as String? ?: ""
                database.users.i2 = c1Info.data["uid"] as String? ?: ""
                val name = c1Info.name
                if (CommonUtil.decodeName(name) == "Guest") {
                    database.users.n2 =
                        CommonUtil.encodeName(
                            CommonUtil.getGuestName(
                                gameUsers,
                                Storage.getInstance().user == null
                            )
                        )
                } else {
                    database.users.n2 = name
                }
                database.users.p2 = c1Info.data["provider"] as String? ?: ""
                database.users.s2 = c1Info.userStats
            } else {
                database.users.a2 = ""
                database.users.c2 = ""
                database.users.i2 = ""
                database.users.n2 = CommonUtil.encodeName(CommonUtil.getBotName(database.users))
                database.users.p2 = "-1"
                database.users.s2 = CommonUtil.createEmptyStats()
                bot.f = 2
            }
            val user2 = if (it.hasNext()) it.next() else null
            if (user2 != null) {
                val c2Info = user2.client.clientInfo
                database.users.a3 = c2Info.data["avatar"] as String? ?: ""
                database.users.c3 = c2Info.data["country"] as String? ?: ""
                database.users.i3 = c2Info.data["uid"] as String? ?: ""
                val name = c2Info.name
                if (CommonUtil.decodeName(name) == "Guest") {
                    database.users.n3 =
                        CommonUtil.encodeName(
                            CommonUtil.getGuestName(
                                gameUsers,
                                Storage.getInstance().user == null
                            )
                        )
                } else {
                    database.users.n3 = name
                }
                database.users.p3 = c2Info.data["provider"] as String? ?: ""
                database.users.s3 = c2Info.userStats
            } else {
                database.users.a3 = ""
                database.users.c3 = ""
                database.users.i3 = ""
                database.users.n3 = CommonUtil.encodeName(CommonUtil.getBotName(database.users))
                database.users.p3 = "-1"
                database.users.s3 = CommonUtil.createEmptyStats()
                bot.g = 2
            }
            val user3 = if (it.hasNext()) it.next() else null
            if (user3 != null) {
                val c3Info = user3.client.clientInfo
                database.users.a4 = c3Info.data["avatar"] as String? ?: ""
                database.users.c4 = c3Info.data["country"] as String? ?: ""
                database.users.i4 = c3Info.data["uid"] as String? ?: ""
                val name = c3Info.name
                if (CommonUtil.decodeName(name) == "Guest") {
                    database.users.n4 =
                        CommonUtil.encodeName(
                            CommonUtil.getGuestName(
                                gameUsers,
                                Storage.getInstance().user == null
                            )
                        )
                } else {
                    database.users.n4 = name
                }
                database.users.p4 = c3Info.data["provider"] as String? ?: ""
                database.users.s4 = c3Info.userStats
            } else {
                database.users.a4 = ""
                database.users.c4 = ""
                database.users.i4 = ""
                database.users.n4 = CommonUtil.encodeName(CommonUtil.getBotName(database.users))
                database.users.p4 = "-1"
                database.users.s4 = CommonUtil.createEmptyStats()
                bot.h = 2
            }
            // The bot record is posted before the cards are dealt and the users broadcast, so
            // isBotSeat already answers for every seat when play begins.
            database.botHolder.value = bot
            database.distributeCards()
            val map = hashMapOf("users" to Gson().toJson(database.users))
            gameServer.broadcast(Event.MATCH_CREATE, map)
            this.state = State.MATCH_CREATED
            mainActivity.onLocalMatchCreated()
            mainActivity.startGameFragment(null, GameData.MatchType.MATCH_WIFI_CYRANIX, null, -1, 0, 1)
        }
    }

    /**
     * Room events for the Wi-Fi screens. onRoomUpdated is called for every change; the others
     * default to doing nothing.
     */
    interface LocalRoomCallback {
        /** This device joined a room; room is null when the host's announcement could not be read. */
        fun onRoomJoined(room: LocalRoom?) {}
        /**
         * The one required method; setLocalRoomCallback calls it right away with the current room.
         */
        fun onRoomUpdated(room: LocalRoom)
        /** The host created the match; a joined player starts its game screen. */
        fun onMatchStarting() {}
        /** The connection to the host is gone. */
        fun onRoomClosed() {}
    }

    /**
     * Pairs a joined client's connection with the key that updateRoomPlayers stores as that seat's
     * player id.
     */
    class GameUser(val playerKey: String, val client: GameClient)

    /**
     * matchData sends Event.MATCH_DATA.ordinal as its code, so reordering these entries changes
     * the codes on the wire.
     */
    enum class Event {
        ROOM_UPDATED, MATCH_CREATE, MATCH_DATA, BID_DATA, MOVES_DATA, ROUND_DATA, CARD_DATA, CHAT_DATA,
        AUTO_BOT, MATCH_STATUS, PRIVATE_CHAT, GIFT_DATA, REQUEST_MATCH_DATA
    }

    /**
     * Created on the calling thread's looper. Only weak references are kept, so a pending timer
     * does not hold the activity or the multiplayer alive. If the activity is gone when the
     * message fires, the expiry is dropped; otherwise it runs on the UI thread.
     */
    class BidTimerHandler(
        context: Context?,
        localMultiplayer: LocalMultiplayer
    ) : Handler() {
        val contextRef: WeakReference<Context?> = WeakReference(context)
        val multiplayer: WeakReference<LocalMultiplayer> = WeakReference(localMultiplayer)
        override fun handleMessage(msg: Message) {
            val activity = contextRef.get() as Activity?
            val bundle = msg.data
            if (activity != null) {
                activity.runOnUiThread(BidTimerRunnable(this, bundle))
            }
        }
    }

    /**
     * Fires the match-start wait scheduled by onBidChanged; it follows the same weak-reference and
     * UI-thread rules as BidTimerHandler.
     */
    class MatchStartTimerHandler(
        context: Context?,
        localMultiplayer: LocalMultiplayer
    ) : Handler() {
        val contextRef: WeakReference<Context?> = WeakReference(context)
        val multiplayer: WeakReference<LocalMultiplayer> = WeakReference(localMultiplayer)
        override fun handleMessage(msg: Message) {
            val activity = contextRef.get() as Activity?
            val bundle = msg.data
            if (activity != null) {
                activity.runOnUiThread(MatchStartTimerRunnable(this, bundle))
            }
        }
    }

    /**
     * Fires the bid-start wait from startBidWaitTimer; the bundle also carries flag b, which is
     * true when the waiting seat is this device.
     */
    class BidStartTimerHandler(
        context: Context?,
        localMultiplayer: LocalMultiplayer
    ) : Handler() {
        val contextRef: WeakReference<Context?> = WeakReference(context)
        val multiplayer: WeakReference<LocalMultiplayer> = WeakReference(localMultiplayer)
        override fun handleMessage(msg: Message) {
            val activity = contextRef.get() as Activity?
            val bundle = msg.data
            if (activity != null) {
                activity.runOnUiThread(BidStartTimerRunnable(this, bundle))
            }
        }
    }

    /**
     * Fires a turn expiry from startChangeTurnTimer; a gone activity drops it, like the other
     * timer handlers.
     */
    class MoveTimerHandler(
        context: Context?,
        localMultiplayer: LocalMultiplayer
    ) : Handler() {
        val contextRef: WeakReference<Context?> = WeakReference(context)
        val multiplayer: WeakReference<LocalMultiplayer> = WeakReference(localMultiplayer)
        override fun handleMessage(msg: Message) {
            val activity = contextRef.get() as Activity?
            val bundle = msg.data
            if (activity != null) {
                activity.runOnUiThread(MoveTimerRunnable(this, bundle))
            }
        }
    }

    enum class State {
        IDLE, SCANNING, DISCOVERING, CREATING_MATCH, MATCH_JOINED, MATCH_CREATED, MATCH_STARTED, MATCH_FINISHED
    }

    companion object {
        // One sending thread for the process, so the instances made per session share it.
        private val eventExecutor = Executors.newSingleThreadExecutor()
    }
}
