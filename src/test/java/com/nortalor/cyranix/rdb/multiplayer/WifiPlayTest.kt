package com.nortalor.cyranix.rdb.multiplayer

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.nortalor.cyranix.models.ChatMessage
import com.nortalor.cyranix.rdb.dbModel.LobbyUsers
import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.multiplayer.misc.Room
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.views.game.models.Player
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.CopyOnWriteArrayList
import com.nortalor.cyranix.ShadowGoogleApiAvailability
import com.nortalor.cyranix.discovery.DiscoveryData
import com.nortalor.cyranix.discovery.GameRoom
import com.nortalor.cyranix.rdb.multiplayer.misc.AutoBot
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.LocalChallengeFragment
import com.nortalor.cyranix.views.dialogs.RewardedAdCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.time.Duration

/** Wi-Fi play on 127.0.0.1: the room screen hosts, a second device joins, the host starts the match. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class WifiPlayTest {
    private var client: LocalMultiplayer? = null
    private var hostMatch: LocalMultiplayer? = null

    private fun runFor(ms: Long) {
        repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(2) }
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) runFor(100)
        assertTrue(what())
    }

    private fun roomScreen(activity: MainActivity): LocalChallengeFragment {
        activity.showLocalChallengeFragment()
        runFor(500)
        return activity.supportFragmentManager.findFragmentByTag("LocalChallengeFragment") as LocalChallengeFragment
    }

    /** A card of the suit led in the trick on the table, else any card. */
    private fun cardFor(match: LocalMultiplayer): Int {
        val m = match.lastMoves!!
        fun card(seat: String) = when (seat) { "i" -> m.i; "j" -> m.j; "k" -> m.k; else -> m.l }
        var seat = m.u!!
        var led: Int? = null
        for (step in 0 until 3) {
            seat = when (seat) { "i" -> "l"; "j" -> "i"; "k" -> "j"; else -> "k" }
            led = card(seat) ?: break
        }
        val ids = match.cardIds!!
        val hand = listOfNotNull(ids.e, ids.f, ids.g, ids.h, ids.i, ids.j, ids.k, ids.l, ids.m, ids.n, ids.o, ids.p, ids.q)
        return hand.firstOrNull { led != null && CardUtils.fromCardId(it)!!.suitValue == CardUtils.fromCardId(led)!!.suitValue } ?: hand.first()
    }

    /** Plays this device's card when the trick's turn is its own; returns the card played. */
    private fun playWhenMyTurn(match: LocalMultiplayer): Int {
        waitFor { match.currentUser == match.playerKey && match.lastMoves != null && match.cardIds != null }
        val card = cardFor(match)
        match.onMoveSent(card, match.lastMoves, false)
        return card
    }

    private fun seen(table: Table, seat: String, card: Int) = table.called("onMoveUpdate").map { it[0] as Moves? }.any {
        it != null && (when (seat) { "i" -> it.i; "j" -> it.j; "k" -> it.k; else -> it.l } == card || it.lc == "${seat}_$card")
    }

    /**
     * Two devices on 127.0.0.1, each with its own LocalMultiplayer (a separate process on real devices; here the
     * test stands in for the game screen of each: it enters the match and bids and plays for its seat).
     */
    @Test
    fun hostAndGuestBidAndPlayTricksWithTheBotsEachSeeingTheOthersMoves() {
        ShadowChoreographer.setPaused(true)
        StandInServer.start()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.nortalor.cyranix.androidx-startup")
        val hostDevice = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(2000)
        val hostScreen = roomScreen(hostDevice)
        val host = hostScreen.multiplayer.also { hostMatch = it }
        hostScreen.binding.roomName = "Kitchen"
        hostScreen.binding.btnCreate.performClick()
        runFor(2500)
        MainActivity.localMultiplayer = null // the second device's own process
        val guestDevice = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(2000)
        val guestScreen = roomScreen(guestDevice)
        val guest = guestScreen.multiplayer.also { client = it }
        RewardedAdCallback(guestScreen, 4).invoke(GameRoom(DiscoveryData("127.0.0.1", host.discovery.serverIp!!, 1, 4), 0))
        waitFor { guest.state == LocalMultiplayer.State.MATCH_JOINED && hostScreen.playerCount == 2 }

        MainActivity.localMultiplayer = null // the game screens this start opens get no match; the tables play it
        hostScreen.binding.btnStartMatch.performClick()
        waitFor { guest.state == LocalMultiplayer.State.MATCH_CREATED } // MATCH_CREATE reached the guest
        val hostTable = Table.enter(hostDevice, host)
        val guestTable = Table.enter(guestDevice, guest)

        // the guest holds the hand the host dealt to seat j
        waitFor { guest.cardIds != null }
        assertEquals(Gson().toJson(host.database.getCardsTimeForSeat("j")!!.c), Gson().toJson(guest.cardIds))

        // bidding opens at the guest's seat j; the bots k and l follow, then the host's seat i
        waitFor { guestTable.called("onTurnChanged").isNotEmpty() }
        guest.sendBid(3)
        waitFor { hostTable.called("onTurnChanged").isNotEmpty() }
        assertTrue(hostTable.called("onBidPlaced").any { it[1] == "j" && (it[0] as Bid).d!!.j == 3 })
        host.sendBid(2)
        // the host's is the last bid: the guest hears of all four at once
        waitFor { guestTable.called("onBidUpdated").any { (it[0] as Bid).d!!.let { d -> d.i == 2 && d.j == 3 && d.k != null && d.l != null } } }

        // the first trick: each device plays its seat's card, and each sees the other's
        val guestCard = playWhenMyTurn(guest)
        val hostCard = playWhenMyTurn(host)
        waitFor { seen(hostTable, "j", guestCard) && seen(guestTable, "i", hostCard) }
        assertTrue(host.database.getCardsTimeForSeat("j")!!.c!!.let { listOf(it.e, it.f, it.g, it.h, it.i, it.j, it.k, it.l, it.m, it.n, it.o, it.p, it.q) }.none { it == guestCard })
    }

    /** The game screen's side of a match, played by the test: it records what its match tells it. */
    class Table : Fragment(), RtmShared.RealTimeEventsCallBack {
        private val calls = CopyOnWriteArrayList<Pair<String, List<Any?>>>()
        private fun on(name: String, vararg args: Any?) { calls.add(name to args.toList()) }
        fun called(name: String) = calls.filter { it.first == name }.map { it.second }

        companion object {
            /** As the game screen does: it observes the match and enters it. */
            fun enter(activity: MainActivity, match: LocalMultiplayer) = Table().also {
                activity.supportFragmentManager.beginTransaction().add(it, "table").commitNow()
                match.setEventsCallback(it)
                match.onScoreChange(-1, -1)
            }
        }

    override fun onConnected() = on("onConnected")
    override fun onLoadingChanged(b: Boolean) = on("onLoadingChanged", b)
    override fun onDisconnected() = on("onDisconnected")
    override fun onErrorMessage(message: String?) = on("onErrorMessage", message)
    override fun onTimeout() = on("onTimeout")
    override fun onCardsChanged(initialCards: CardIds?, status: PlayerStatus?, roomUsers: Users?, readyToBid: Boolean, expireTime: Long) = on("onCardsChanged", initialCards, status, roomUsers, readyToBid, expireTime)
    override fun onPlayerLeft(userId: String?) = on("onPlayerLeft", userId)
    override fun onInitialState(initialCards: CardIds?, status: PlayerStatus?, roomUsers: Users?) = on("onInitialState", initialCards, status, roomUsers)
    override fun showSubscribedCards(cardIds: CardIds?, seat: String?) = on("showSubscribedCards", cardIds, seat)
    override fun onRoundFinished() = on("onRoundFinished")
    override fun onRoundStart() = on("onRoundStart")
    override fun onPlayerJoined(status: String?) = on("onPlayerJoined", status)
    override fun onPlayerNameChanged(name: String?, seat: String?) = on("onPlayerNameChanged", name, seat)
    override fun onRoomReady() = on("onRoomReady")
    override fun onMoveReceived(moves: Moves?) = on("onMoveReceived", moves)
    override fun onWinnerAnnounced() = on("onWinnerAnnounced")
    override fun onMoveUpdate(moves: Moves?) = on("onMoveUpdate", moves)
    override fun onBidPlaced(bid: Bid?, seat: String?) = on("onBidPlaced", bid, seat)
    override fun onCardsUpdated(cards: CardIds?) = on("onCardsUpdated", cards)
    override fun onTurnChanged() = on("onTurnChanged")
    override fun onPlayerSequence(seat: String?, sq: Player.PlayerSequence?) = on("onPlayerSequence", seat, sq)
    override fun onUserStatus(users: Users?, status: PlayerStatus?) = on("onUserStatus", users, status)
    override fun onRetry() = on("onRetry")
    override fun onGameOver() = on("onGameOver")
    override fun onMoveWithSeat(moves: Moves?, seat: String?) = on("onMoveWithSeat", moves, seat)
    override fun onRoomUpdated2(r: Room?) = on("onRoomUpdated2", r)
    override fun onBidUpdated(bid: Bid?) = on("onBidUpdated", bid)
    override fun onReconnectState(b: Boolean) = on("onReconnectState", b)
    override fun onPlayerDetails(name: String?, img: String?, upi: String?) = on("onPlayerDetails", name, img, upi)
    override fun onScoreUpdated(position: Int, score: Int) = on("onScoreUpdated", position, score)
    override fun onGameCancelled() = on("onGameCancelled")
    override fun onLobbyUsers(lobbyUsers: LobbyUsers?) = on("onLobbyUsers", lobbyUsers)
    override fun onScoresLoaded(seat1: HashMap<Any?, Any?>?, seat2: HashMap<Any?, Any?>?) = on("onScoresLoaded", seat1, seat2)
    override fun onRoundResult(round: Int, scores: ArrayList<Any?>?, done: Boolean, winners: Winners?, state: String?) = on("onRoundResult", round, scores, done, winners, state)
    override fun stopTimer() = on("stopTimer")
    override fun onPrepareTable() = on("onPrepareTable")
    override fun onTurnTimeOver() = on("onTurnTimeOver")
    override fun onGameStart() = on("onGameStart")
    override fun onBidRequested() = on("onBidRequested")
    override fun onStateReset() = on("onStateReset")
    override fun onServerTime(timeMs: Long) = on("onServerTime", timeMs)
    override fun onRoomClosed() = on("onRoomClosed")
    override fun onCardsDealt(cardIds: CardIds?, status: PlayerStatus?) = on("onCardsDealt", cardIds, status)
    override fun onChatMessage(message: ChatMessage?, b: Boolean) = on("onChatMessage", message, b)
    }

    @After
    fun tearDown() {
        client?.closeConnections()
        MainActivity.releaseLocalMultiplayer()
        // the second device's room announce and scans end too, so no later test finds their sockets bound
        for (match in listOfNotNull(client, hostMatch)) {
            val threads = listOfNotNull(match.discovery.discoveryThread, match.discovery.cleanupThread)
            match.stop()
            match.closeConnections()
            threads.forEach { it.join(3000) }
        }
    }

    @Test
    fun aJoinedPlayerAndTwoBotsStartTheHostsMatch() {
        StandInServer.start()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.nortalor.cyranix.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runFor(2000)
        activity.showLocalChallengeFragment()
        runFor(500)
        val screen = activity.supportFragmentManager.findFragmentByTag("LocalChallengeFragment") as LocalChallengeFragment
        val host = screen.multiplayer
        screen.binding.roomName = "Kitchen"
        screen.binding.btnCreate.performClick()
        runFor(2500) // the announce and the game server start 2 s after the room
        assertEquals(LocalMultiplayer.State.DISCOVERING, host.state)

        // a second device joins the announced room, as its room list's join button does
        val guest = LocalMultiplayer(activity).also { client = it }
        val joining = LocalChallengeFragment().apply { multiplayer = guest }
        RewardedAdCallback(joining, 4).invoke(GameRoom(DiscoveryData("127.0.0.1", host.discovery.serverIp!!, 1, 4), 0))
        waitFor { host.gameUsers!!.size == 1 && guest.state == LocalMultiplayer.State.MATCH_JOINED }
        waitFor { screen.playerCount == 2 }

        // the host starts the match: its database deals, and bots take the two empty seats
        screen.binding.btnStartMatch.performClick()
        assertEquals(LocalMultiplayer.State.MATCH_CREATED, host.state)
        val users = host.database.users
        assertEquals(listOf("-1", "-1"), listOf(users.p3, users.p4))
        assertTrue(CommonUtil.decodeName(users.n3).isNotEmpty() && CommonUtil.decodeName(users.n4).isNotEmpty())
        val bots = host.database.botHolder.value as AutoBot
        assertEquals(listOf(null, 2, 2), listOf(bots.f, bots.g, bots.h))
    }
}
