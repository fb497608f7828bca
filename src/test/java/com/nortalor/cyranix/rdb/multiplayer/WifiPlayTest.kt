package com.nortalor.cyranix.rdb.multiplayer

import android.os.Looper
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

    private fun runFor(ms: Long) {
        repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(2) }
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) runFor(100)
        assertTrue(what())
    }

    @After
    fun tearDown() {
        client?.closeConnections()
        MainActivity.releaseLocalMultiplayer()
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
