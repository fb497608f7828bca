package com.nortalor.cyranix.rdb.multiplayer

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.nortalor.cyranix.ShadowGoogleApiAvailability
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.utils.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.lang.reflect.Proxy
import java.time.Duration

/** An online match over the go server stand-in, as the game screen drives GoServerMultiplayer. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class OnlinePlayTest {
    private val calls = ArrayList<Pair<String, List<Any?>>>()
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RtmShared.RealTimeEventsCallBack::class.java)) { _, m, args ->
        synchronized(calls) { calls.add(m.name to (args?.toList() ?: emptyList())) }
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as RtmShared.RealTimeEventsCallBack

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            // the translator holds snapshots back on the main looper's clock while a deal is shown
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    private fun called(name: String) = synchronized(calls) { calls.filter { it.first == name }.map { it.second } }

    @Test
    fun aRandomMatchDealsTheHandAndTakesTheBidAndTheCard() {
        StandInServer.start()
        FirebaseAuth.getInstance().signInWithCustomToken("online-player")
        // as the game screen does: connect, then ask for a random match in bet room 1
        val game = GoServerMultiplayer(RemoteConfig.getServerUrl()!!, 0)
        game.setEventsCallback(screen)
        game.socketClient.start()
        game.onScoreChange(1, 0)
        waitFor { called("onCardsDealt").isNotEmpty() }
        val hand = called("onCardsDealt")[0][0] as CardIds
        val cards = listOf(hand.e, hand.f, hand.g, hand.h, hand.i, hand.j, hand.k, hand.l, hand.m, hand.n, hand.o, hand.p, hand.q)
        assertEquals(13, cards.toSet().size)

        // the three bots bid first (seat j leads), then it is this seat's turn
        waitFor { called("onTurnChanged").isNotEmpty() }
        game.sendBid(3)
        waitFor { called("onBidUpdated").isNotEmpty() } // all four bids are in

        // the bots lead the first trick; on this seat's turn it follows suit where it can
        val me = game.getRoomName()!!
        fun seatCard(m: Moves, seat: String) = when (seat) { "i" -> m.i; "j" -> m.j; "k" -> m.k; else -> m.l }
        fun myTurn() = called("onMoveWithSeat").map { it[0] as Moves }.lastOrNull { it.u == me }
        waitFor { myTurn() != null }
        val trick = myTurn()!!
        val led = trick.w?.let { seatCard(trick, it) }
        val card = cards.firstOrNull { led != null && (it - 1) / 13 == (led - 1) / 13 } ?: cards.first()
        val seen = called("onMoveWithSeat").size
        game.onMoveSent(card, trick, false)
        // the server takes the card: the next snapshots show it on the table or closing the trick
        waitFor { called("onMoveWithSeat").drop(seen).map { it[0] as Moves }.any { seatCard(it, me) == card || it.lc == "${me}_$card" } }

        // the treasure of this table is paid once: the claim's answer reaches the screen, a second claim is refused
        val claims = ArrayList<String>()
        game.callCloudFunction { synchronized(claims) { claims.add("paid") } }
        waitFor { synchronized(claims) { claims.size == 1 } }
        game.callCloudFunction { synchronized(claims) { claims.add("paid again") } }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        assertEquals(listOf("paid"), synchronized(claims) { claims.toList() })

        game.startGame() // leaves the table
    }
}
