package com.nortalor.cyranix.rdb.multiplayer

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.models.ChatMessageWithName
import com.google.gson.Gson
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.ShadowGoogleApiAvailability
import com.nortalor.cyranix.StartApp
import com.nortalor.cyranix.views.main.LobbyFragment
import com.nortalor.cyranix.discovery.DiscoveryData
import com.nortalor.cyranix.discovery.GameRoom
import com.nortalor.cyranix.rdb.multiplayer.misc.AutoBot
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.multiplayer.misc.Round
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners
import com.nortalor.cyranix.rdb.util.LocalUtils
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.game.GameFragment
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.nortalor.cyranix.views.dialogs.LocalChallengeFragment
import com.nortalor.cyranix.views.dialogs.Lobby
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
import java.time.Duration

/** Wi-Fi play on 127.0.0.1: a guest who started the app hosts from the room screen, a second device joins, the host starts the match, both play on their game screens to the game over (own sandbox: a fresh process, as on a device). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common", "com.nortalor.cyranix.discovery"])
class WifiPlayTest {
    private var client: LocalMultiplayer? = null
    private var hostMatch: LocalMultiplayer? = null

    private fun runFor(ms: Long) {
        repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(2) }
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

    private fun screen(device: MainActivity) = device.supportFragmentManager.findFragmentByTag("GF_move_") as GameFragment?

    /** The bid this device's game screen shows for a seat. */
    private fun bidShown(screen: GameFragment, seat: String) = screen.presenter?.getPlayerBySeq(GameHelper.parseSequence(seat))?.currentBid

    /** Whether this device's game screen was shown the seat's card, on the table or closing the trick. */
    private fun cardShown(screen: GameFragment, seat: String, card: Int) = listOfNotNull(screen.currentMoves).any {
        (when (seat) { "i" -> it.i; "j" -> it.j; "k" -> it.k; else -> it.l } == card || it.lc == "${seat}_$card")
    }

    /**
     * Two devices on 127.0.0.1, each with its own LocalMultiplayer (a separate process on real devices, so the test
     * points MainActivity's match at the device whose game screen opens), each playing on its game screen.
     */
    @Test
    fun hostAndGuestBidAndPlayATrickWithTheBotsOnTheirGameScreensEachSeeingTheOthersMoves() {
        // the host starts the app and logs in as a guest: its lobby
        StartApp.prepareDevice("2c4e6a8b0d1f3e5a")
        val hostDevice = StartApp.launch({ StartApp.shows(it, LobbyFragment::class.java) }, 20).get() as MainActivity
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
        assertTrue(Lobby.until({ guest.state == LocalMultiplayer.State.MATCH_JOINED && hostScreen.playerCount == 2 }, 50))

        // the host starts the match and its game screen opens; the guest's opens as MATCH_CREATE reaches it
        MainActivity.localMultiplayer = host
        hostScreen.binding.btnStartMatch.performClick()
        hostDevice.supportFragmentManager.executePendingTransactions()
        MainActivity.localMultiplayer = guest
        assertTrue(Lobby.until({ screen(guestDevice)?.multiplayer === guest }, 50))
        val hostGame = screen(hostDevice)!!
        val guestGame = screen(guestDevice)!!
        assertTrue(hostGame.multiplayer === host)
        // bots take the two empty seats
        val users = host.database.users
        assertEquals(listOf("-1", "-1"), listOf(users.p3, users.p4))
        assertTrue(CommonUtil.decodeName(users.n3).isNotEmpty() && CommonUtil.decodeName(users.n4).isNotEmpty())
        val bots = host.database.botHolder.value as AutoBot
        assertEquals(listOf(null, 2, 2), listOf(bots.f, bots.g, bots.h))

        // the guest's screen holds the hand the host dealt to seat j
        assertTrue(Lobby.until({ guest.cardIds != null && guestGame.presenter != null }, 50))
        assertEquals(Gson().toJson(host.database.getCardsTimeForSeat("j")!!.c), Gson().toJson(guest.cardIds))

        // bidding opens at the guest's seat j; the bots k and l follow, then the host's seat i; each bids on its screen
        assertTrue(Lobby.until({ guestGame.bidSuccessListener != null }, 50))
        guestGame.bidSuccessListener!!.onBidSuccess(3, Player.PlayerPosition.PLAYER_BOTTOM)
        assertTrue(Lobby.until({ hostGame.bidSuccessListener != null }, 50))
        assertEquals(3, bidShown(hostGame, "j"))
        hostGame.bidSuccessListener!!.onBidSuccess(2, Player.PlayerPosition.PLAYER_BOTTOM)
        assertTrue(Lobby.until({ bidShown(guestGame, "i") == 2 }, 50))

        // the first trick: each device plays its seat's card on its screen, and each screen shows the other's
        assertTrue(Lobby.until({ guest.currentUser == "j" && guest.lastMoves != null }, 50))
        val guestCard = cardFor(guest)
        guestGame.playCard(CardUtils.toCard(CardUtils.fromCardId(guestCard)), false)
        assertTrue(Lobby.until({ host.currentUser == "i" && host.lastMoves != null }, 50))
        val hostCard = cardFor(host)
        hostGame.playCard(CardUtils.toCard(CardUtils.fromCardId(hostCard)), false)
        assertTrue(Lobby.until({ cardShown(hostGame, "j", guestCard) && cardShown(guestGame, "i", hostCard) }, 50))

        // the host's emoji button opens the emoji panel; its first emoji shows at the host's seat on the guest's screen
        hostGame.emojiIcon!!.performClick()
        runFor(300)
        val emojis = hostGame.chatContainer!!.findViewById<RecyclerView>(R.id.rv_chat_emojis)!!
        layOut(emojis)
        emojis.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.chat_emoji_item)!!.performClick()
        val hostSeat = guestGame.presenter!!.getPlayerBySeq(GameHelper.parseSequence("i")).playerPosition
        val layer = guestGame.gameLayer!!
        val emojiAtHost = when (hostSeat) { Player.PlayerPosition.PLAYER_LEFT -> layer.emoji2Image; Player.PlayerPosition.PLAYER_TOP -> layer.emoji3Image; else -> layer.emoji4Image }
        assertTrue(Lobby.until({ emojiAtHost.visibility == View.VISIBLE }, 50))
        // the host's chat button opens the side chat (after the chat consent); a typed message reaches the guest's chat list
        hostGame.chatButton!!.performClick()
        runFor(300)
        hostGame.enableChatDialog!!.findViewById<View>(R.id.btn_yes)!!.performClick()
        hostGame.chatInput!!.setText("nice trick")
        hostGame.adContainer2!!.findViewById<View>(R.id.btnChatSend)!!.performClick()
        assertTrue(Lobby.until({ guestGame.chatAdapter!!.messages.any { (it as ChatMessageWithName).message == "nice trick" } }, 50))

        // the last deal ends: the host's database holds the five deals' scores and the places (a Wi-Fi match pays no
        // coins), and both devices go on to the game over
        val end = (host.database.winnersHolder.value as Winners).makeCopy()
        val deal = Round().apply { setI(3.1f); setJ(2f); setK(-3f); setL(1f) }
        end.r1 = deal; end.r2 = deal; end.r3 = deal; end.r4 = deal; end.r5 = deal
        end.r = end.l + 1
        LocalUtils.computeWinners(end)
        MultiplayerTask(1, host.database, end).run()
        assertTrue(Lobby.until({ listOf(hostDevice, guestDevice).all { it.supportFragmentManager.findFragmentByTag("GameOverScreen") != null } }, 50))
        // the host's Play again opens the Wi-Fi room screen again, over the lobby
        runFor(3000)
        MainActivity.localMultiplayer = host
        hostDevice.findViewById<View>(R.id.replay)!!.performClick()
        runFor(1000)
        assertTrue(hostDevice.supportFragmentManager.findFragmentByTag("LocalChallengeFragment")?.isVisible == true)
    }

    /** A layout pass at a phone's width, tall enough for every row. */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }

    /** Hearts led by seat i with the ace, seat j cuts with the two of spades: the spade takes the trick. */
    @Test
    fun aLowSpadeBeatsTheAceOfTheLedSuit() {
        fun id(value: BaseCard.CardValue, suit: BaseCard.CardSuit) = CardUtils.toCardId(BaseCard(value, suit))
        val moves = Moves().apply {
            i = id(BaseCard.CardValue.ACE, BaseCard.CardSuit.HEARTS)
            j = id(BaseCard.CardValue.TWO, BaseCard.CardSuit.SPADES)
            k = id(BaseCard.CardValue.KING, BaseCard.CardSuit.HEARTS)
            l = id(BaseCard.CardValue.THREE, BaseCard.CardSuit.HEARTS)
            z = "l"
        }
        LocalDatabase().processMove(moves)
        assertEquals("j", moves.w)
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
}
