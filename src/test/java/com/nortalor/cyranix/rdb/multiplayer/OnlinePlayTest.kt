package com.nortalor.cyranix.rdb.multiplayer

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.nortalor.cyranix.ShadowGoogleApiAvailability
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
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
    fun aRandomMatchDealsTheHandAndTakesTheBid() {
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

        game.startGame() // leaves the table
    }
}
