package com.nortalor.cyranix.rdb.multiplayer

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ShadowGoogleApiAvailability
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.DialogChooseRoom
import com.nortalor.cyranix.views.dialogs.Lobby
import com.nortalor.cyranix.views.game.GameFragment
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.nortalor.cyranix.views.main.LobbyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import standin.StandInServer
import java.time.Duration

/** An online match over the go server stand-in, opened from the lobby's random-players entry and played on the game screen (own sandbox: a fresh process). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common", "com.nortalor.cyranix.rdb.multiplayer.goserver"])
class OnlinePlayTest {
    private var current: Activity? = null

    private fun runFor(ms: Long) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val next = shadowOf(current).nextStartedActivity
            if (next?.component?.className == MainActivity::class.java.name) current = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            Thread.sleep(5)
        }
    }

    /** A layout pass at a phone's width, tall enough for every row. */
    private fun layOut(list: RecyclerView) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
    }

    /** Picks the gift of that price in the picker's list. */
    private fun pickGift(gifts: RecyclerView, price: String) =
        (0 until gifts.childCount).map { gifts.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.giftImagePrice)!!.text == price }.performClick()

    /** Whether a seat's gift view shows that gift. */
    private fun showsGift(view: android.view.View, gift: Int) = view.background?.constantState == current!!.getDrawable(gift)!!.constantState

    /** The table's menu button opens the in-game menu: its list of rows. */
    private fun menuRows(screen: GameFragment): RecyclerView {
        screen.gameLayer!!.btnMenu.performClick()
        runFor(500)
        return main()!!.leftDrawerFragment!!.rootLayout.findViewById<RecyclerView>(R.id.rv_drawer_items)!!.also { layOut(it) }
    }

    private fun tapMenuRow(screen: GameFragment, position: Int) {
        (menuRows(screen).findViewHolderForAdapterPosition(position) as com.nortalor.cyranix.views.adapters.DrawerItemsAdaptor.DrawerItemsViewHolder).root.performClick()
        runFor(1000)
    }

    /** Another device's player (uid other) opens the game socket and takes the screen's table; what it hears goes to heard. */
    private fun joinFromOtherDevice(screen: GameFragment, other: String, heard: MutableList<String>): okhttp3.WebSocket {
        val socket = okhttp3.OkHttpClient().newWebSocket(okhttp3.Request.Builder().url("ws://127.0.0.1:${StandInServer.PORT}/v1/ws?uid=$other&token=local.$other.1").build(),
            object : okhttp3.WebSocketListener() { override fun onMessage(webSocket: okhttp3.WebSocket, text: String) { heard.add(text) } })
        assertTrue(Lobby.until({ heard.any { it.contains("WELCOME") } }, 10))
        socket.send("{\"type\":\"JOIN_MATCH\",\"mode\":${screen.gameMode},\"bet_id\":${screen.betRoomId}}")
        assertTrue(Lobby.until({ screen.presenter?.getCardsOrEmpty(Player.PlayerPosition.PLAYER_BOTTOM).orEmpty().isNotEmpty() }, 75))
        return socket
    }

    /** The other device: a Facebook player (uid other, Facebook id fb) who takes the screen's table. */
    private fun facebookPlayerJoins(screen: GameFragment, other: String, name: String, fb: String, heard: MutableList<String>): okhttp3.WebSocket {
        Lobby.call(other, "v1/profile/ensure", com.google.gson.JsonObject().apply { addProperty("n", name); addProperty("a", "fb_$fb"); addProperty("c", "IN"); addProperty("p", "1"); addProperty("f", fb) })
        return joinFromOtherDevice(screen, other, heard)
    }

    /** This Facebook player's friend request reached the other device. */
    private fun heardRequest(heard: List<String>) = Lobby.until({ heard.any { it.contains("FRIEND_REQUEST") && it.contains(com.nortalor.cyranix.FacebookSignIn.name) } }, 10)

    /** The seat where the player uid sits. */
    private fun seatOf(screen: GameFragment, uid: String): com.nortalor.cyranix.views.game.models.PlayerCardView {
        val seat = listOf(Player.PlayerPosition.PLAYER_LEFT, Player.PlayerPosition.PLAYER_TOP, Player.PlayerPosition.PLAYER_RIGHT)
            .first { screen.presenter!!.getPlayerAt(it).getuId() == uid }
        val layer = screen.gameLayer!!
        return when (seat) { Player.PlayerPosition.PLAYER_LEFT -> layer.leftCard; Player.PlayerPosition.PLAYER_TOP -> layer.topCard; else -> layer.rightCard }
    }

    /** A tap on the avatar of the seat where the player uid sits opens that player's card. */
    private fun openCardOf(screen: GameFragment, uid: String) {
        seatOf(screen, uid).avatarParent.performClick()
        assertTrue(Lobby.until({ screen.gameStatsView?.dialog?.isShowing == true }, 75))
    }

    private fun main() = current as? MainActivity
    private fun lobby() = main()?.supportFragmentManager?.fragments?.firstOrNull { it is LobbyFragment && it.isVisible }
    private fun game() = main()?.supportFragmentManager?.findFragmentByTag("GF_move_") as GameFragment?

    /** A new guest's lobby (logged in with Facebook from its settings when asked), then its random-players entry: the match's game screen. */
    private fun enterRandomMatch(androidId: String, facebook: Boolean = false): GameFragment {
        ShadowChoreographer.setPaused(true)
        StandInServer.start()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.nortalor.cyranix.androidx-startup")
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.nortalor.cyranix.FacebookInitProvider")
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, androidId)
        val started = com.nortalor.cyranix.StartApp.launch({ com.nortalor.cyranix.StartApp.shows(it, LobbyFragment::class.java) }, 15)
        current = started.get()
        assertTrue(lobby() != null)
        if (facebook) {
            // the lobby's settings button, then its Facebook row, which the Facebook sign-in stand-in answers
            main()!!.onShowRules()
            runFor(500)
            (main()!!.supportFragmentManager.findFragmentByTag("settingsDialog") as androidx.fragment.app.DialogFragment).dialog!!.findViewById<android.view.View>(R.id.fb_login_btn_parent)!!.performClick()
            com.nortalor.cyranix.StartApp.follow(started, { false }, 5)
            assertTrue(Lobby.until({ com.nortalor.cyranix.rdb.util.LogInUtil.isFacebookLogin(com.google.firebase.auth.FirebaseAuth.getInstance().currentUser) }, 10))
        }
        runFor(2000)

        // the lobby's random-players entry, then the first bet room of its chooser
        current!!.findViewById<android.view.View>(R.id.randomPlayBtnParent)!!.performClick()
        runFor(1000)
        val chooser = main()!!.supportFragmentManager.findFragmentByTag("betSelectedDialogForQuickAndRandomRoom") as DialogChooseRoom?
        if (chooser != null) {
            Lobby.row(chooser.betListView, 0).findViewById<android.view.View>(R.id.box2)!!.performClick()
        }
        assertTrue(Lobby.until({ game()?.multiplayer is GoServerMultiplayer }, 75))
        return game()!!
    }

    @Test
    fun aRandomMatchFromTheLobbyDealsTheHandAndTakesTheBidAndTheCardOnTheGameScreen() {
        val screen = enterRandomMatch("7c21e0a9d4b3f865")
        val match = screen.multiplayer as GoServerMultiplayer

        // the server deals: the screen's own seat holds thirteen cards
        fun hand() = screen.presenter?.getCardsOrEmpty(Player.PlayerPosition.PLAYER_BOTTOM).orEmpty().map { CardUtils.toCardId((it as Card).baseCard) }
        assertTrue(Lobby.until({ hand().isNotEmpty() }, 75))
        val cards = hand()
        assertEquals(13, cards.toSet().size)

        // the three bots bid first (seat j leads), then the screen's bid dialog takes this seat's
        assertTrue(Lobby.until({ screen.bidSuccessListener != null }, 75))
        screen.bidSuccessListener!!.onBidSuccess(3, Player.PlayerPosition.PLAYER_BOTTOM)
        val me = match.getRoomName()!!
        assertTrue(Lobby.until({ screen.presenter!!.getPlayerBySeq(GameHelper.parseSequence(me)).currentBid == 3 }, 75))

        // the bots lead the first trick; on this seat's turn the screen plays a card of the suit led where it can
        fun seatCard(m: Moves, seat: String) = when (seat) { "i" -> m.i; "j" -> m.j; "k" -> m.k; else -> m.l }
        assertTrue(Lobby.until({ screen.currentMoves?.u == me }, 75))
        val trick = screen.currentMoves!!
        val led = trick.w?.let { seatCard(trick, it) }
        val card = cards.firstOrNull { led != null && (it - 1) / 13 == (led - 1) / 13 } ?: cards.first()
        screen.playCard(CardUtils.toCard(CardUtils.fromCardId(card)), false)
        // the server takes the card: the next snapshots show it on the table or closing the trick
        assertTrue(Lobby.until({ screen.currentMoves!!.let { seatCard(it, me) == card || it.lc == "${me}_$card" } }, 75))
        // the first card on the table opens the power-up's offer: free for a player who never had its trial
        assertTrue(screen.freeTrialButton!!.isShown)
        assertEquals("FREE", screen.freeTrialButton!!.text.toString())
        // FREE slides in the subscription banner with the offer's words (the store's prices reach nothing here)
        screen.freeTrialButton!!.performClick()
        Lobby.frames(screen.requireActivity(), 600)
        assertTrue(screen.overlayLayout!!.isShown && screen.chatHintText!!.isShown && screen.playerNameText!!.isShown)
        assertEquals(listOf(current!!.getString(R.string.subscribe_days_free), current!!.getString(R.string.see_cards_desc)),
            listOf(screen.chatHintText!!.text.toString(), screen.playerNameText!!.text.toString()))

        // the treasure of this table is paid once: the claim's answer comes back, a second claim is refused
        val claims = ArrayList<String>()
        match.callCloudFunction { synchronized(claims) { claims.add("paid") } }
        assertTrue(Lobby.until({ synchronized(claims) { claims.size == 1 } }, 75))
        match.callCloudFunction { synchronized(claims) { claims.add("paid again") } }
        runFor(500)
        assertEquals(listOf("paid"), synchronized(claims) { claims.toList() })
        // a tap on the gift icon on the left player's seat opens the gifts with their prices and a close button; the
        // 10-coin gift (c1), paid from the treasure's coins, closes the picker and shows on that player's seat
        val coins0 = Lobby.serverCoins()
        Lobby.tap(screen.gameLayer!!.leftCard.giftImage)
        runFor(500)
        val picker = screen.giftDialog!!.dialog!!
        assertTrue(picker.findViewById<android.widget.ImageView>(R.id.cancel_button)!!.drawable != null)
        val gifts = picker.findViewById<RecyclerView>(R.id.all_time_gifts)!!
        pickGift(gifts, "10")
        assertTrue(!picker.isShowing)
        val seat = screen.requireView().findViewById<android.widget.ImageView>(R.id.leftPlayerGift)!!
        assertTrue(Lobby.until({ showsGift(seat, R.drawable.c1) }, 20))
        assertTrue(Lobby.until({ Lobby.serverCoins() == coins0 - 10 }, 20))
        // the picker offers the app's gifts: among them the effect gifts (the poop c14, at the stand-in's 75), which,
        // sent to the left player, starts its flight on this (bottom) seat; the gift that arrived there leaves the icon a tap
        assertTrue(Lobby.until({ screen.gameLayer!!.leftCard.giftHolder.drawable != null }, 20)) // the first gift's flight ends
        Lobby.tap(screen.gameLayer!!.leftCard.giftImage)
        runFor(500)
        assertTrue(screen.giftDialog!!.dialog!!.isShowing)
        val premium = screen.giftDialog!!.dialog!!.findViewById<RecyclerView>(R.id.premium_gifts)!!
        layOut(premium)
        pickGift(premium, "75")
        assertTrue(Lobby.until({ showsGift(seat, R.drawable.c14) }, 20))
        val sender = Lobby.at(screen.gameLayer!!.bottomCard.avatarParent)
        assertEquals(listOf(sender.centerX(), sender.centerY()), Lobby.at(seat).let { listOf(it.centerX(), it.centerY()) })
        // the chat button opens the side chat (after the chat consent); the server hands what is sent to the table's players
        screen.chatButton!!.performClick()
        runFor(300)
        screen.enableChatDialog!!.findViewById<android.view.View>(R.id.btn_yes)!!.performClick()
        Lobby.frames(screen.requireActivity(), 600)
        val chat = screen.adContainer2!!
        assertEquals(android.view.View.VISIBLE, chat.visibility)
        // a default message comes back in this seat's bubble
        val defaults = chat.findViewById<RecyclerView>(R.id.rvChatDefaultMessages)!!
        layOut(defaults)
        defaults.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.chat_msg_item)!!.performClick()
        val said = current!!.resources.getStringArray(R.array.messages)[0]
        assertTrue(Lobby.until({ screen.gameLayer!!.bottomChatText.text.toString() == said }, 75))
        // a typed message comes back in the chat's list
        chat.findViewById<android.widget.EditText>(R.id.etUserMessage)!!.setText("well played")
        chat.findViewById<android.view.View>(R.id.btnChatSend)!!.performClick()
        assertTrue(Lobby.until({ screen.chatAdapter!!.messages.any { (it as com.nortalor.cyranix.models.ChatMessageWithName).message == "well played" } }, 75))
        // the emoji button opens the emoji panel; its first emoji comes back on this seat
        screen.emojiIcon!!.performClick()
        runFor(300)
        val emojis = screen.chatContainer!!.findViewById<RecyclerView>(R.id.rv_chat_emojis)!!
        layOut(emojis)
        emojis.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.chat_emoji_item)!!.performClick()
        assertTrue(Lobby.until({ screen.gameLayer!!.emoji1Image.visibility == android.view.View.VISIBLE }, 75))
        // the in-game menu of an online match lists the info row: it opens the table's info panel; exit to lobby asks first
        assertEquals(5, menuRows(screen).adapter!!.itemCount)
        tapMenuRow(screen, 2)
        assertEquals(1, current!!.findViewById<android.view.ViewGroup>(R.id.animationParent)!!.childCount)
        tapMenuRow(screen, 4)
        assertTrue(screen.multiplayerQuitDialog!!.isShowing)
        // Quit leaves the started match for the lobby, which offers the bet back for a video: watched, it pays it once
        val coins = Lobby.serverCoins()
        screen.multiplayerQuitDialog!!.quitButton.performClick()
        runFor(3000)
        val offer = screen.lostCoinsDialog!!
        assertTrue(offer.isShowing)
        offer.watchAdParent.performClick()
        assertTrue(Lobby.until({ !offer.isShowing }, 20))
        val bet = RtmShared.findRoomValue(screen.betRoomId, screen.gameMode).toLong()
        assertTrue(Lobby.until({ Lobby.serverCoins() == coins + bet && Lobby.showsServerCoins(current!!) }, 20))
        main()!!.claimFtuCoinsReturn(null) // a second claim
        runFor(1000)
        assertEquals(coins + bet, Lobby.serverCoins())
    }

    /** A tap on another player's avatar opens that player's card with the player's own fields; a guest's Invite there sends nothing. */
    @Test
    @Config(instrumentedPackages = ["sandbox.online3"])
    fun anotherPlayersAvatarOpensThatPlayersCard() {
        val screen = enterRandomMatch("3a9f5c07e1b2d846")
        assertTrue(Lobby.until({ screen.presenter?.getCardsOrEmpty(Player.PlayerPosition.PLAYER_BOTTOM).orEmpty().isNotEmpty() }, 75))
        screen.gameLayer!!.leftCard.avatarParent.performClick()
        assertTrue(Lobby.until({ screen.gameStatsView?.dialog?.isShowing == true }, 75))
        val card = screen.gameStatsView!!
        assertEquals(screen.presenter!!.getPlayerAt(Player.PlayerPosition.PLAYER_LEFT).getuId(), card.userId)
        val version = card.dialog!!.findViewById<android.widget.TextView>(R.id.appVersionOnStats)!!
        assertTrue("no version of the app, not \"${version.text}\"", version.visibility != android.view.View.VISIBLE)
        // this guest's Invite on the card asks for a Facebook login in the toast, and sends no request
        card.dialog!!.findViewById<android.view.View>(R.id.btn_invite)!!.performClick()
        runFor(500)
        val toast = org.robolectric.shadows.ShadowToast.getLatestToast()!!.view!!.findViewById<android.widget.TextView>(R.id.text_toast)!!
        assertEquals(current!!.getString(R.string.add_buddy_when_guest_msg), toast.text.toString())
        assertEquals(0, Lobby.call(card.userId, "v1/friends/notifications", null).getAsJsonArray("n").size())
        (screen.multiplayer as GoServerMultiplayer).startGame() // leaves the table
    }

    /**
     * An effect gift (c14) that another device's player at the table sends this player: its placeholder plays centred on
     * this seat's avatar, then ends once: the effect hidden, the avatar shown, and the table still takes a tap.
     */
    @Test
    @Config(instrumentedPackages = ["sandbox.online5"])
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // a window a display shows, where the effect plays to its end
    fun anEffectGiftFromAnotherDevicePlaysOverThisSeatsAvatarAndEnds() {
        val screen = enterRandomMatch("2d8c4b6e0f1a9357")
        val other = "656565"
        val heard = java.util.concurrent.CopyOnWriteArrayList<String>()
        val socket = joinFromOtherDevice(screen, other, heard)
        val match = screen.multiplayer as GoServerMultiplayer
        // the table's chest jumps with its countdown (seen here, where the window draws and Lottie plays)
        assertTrue(Lobby.until({ screen.lottieView!!.isShown && screen.lottieView!!.isAnimating }, 10))
        Lobby.call(other, "v1/rewards/treasure/claim", com.google.gson.JsonObject()) // the other player's table treasure pays the gift
        socket.send("{\"type\":\"GIFT\",\"table_id\":\"${match.getUserId()}\",\"to\":\"${match.getRoomName()}\",\"text\":\"c14\"}")
        val gift = screen.requireView().findViewById<android.widget.ImageView>(R.id.bottomPlayerGift)!!
        assertTrue(Lobby.until({ showsGift(gift, R.drawable.c14) }, 20))
        Lobby.frames(main()!!, 1500) // its bounce at the sender's seat, then its flight to this one
        val effect = screen.requireView().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.bottomLottieView)!!
        assertTrue(Lobby.until({ effect.isAnimating }, 20))
        val avatar = Lobby.at(screen.gameLayer!!.bottomCard.avatarParent)
        val at = Lobby.at(effect)
        // poop sits dp15 above the avatar's middle
        assertEquals(listOf(avatar.centerX(), avatar.centerY() - current!!.resources.getDimension(R.dimen.dp15).toInt()), listOf(at.centerX(), at.centerY()))
        assertTrue(Lobby.until({ effect.visibility == android.view.View.GONE }, 20))
        assertTrue(screen.gameLayer!!.bottomCard.avatarParent.isShown)
        // the table takes taps: its chat button asks for the chat consent (while the table's info panel shows, a second
        // after the table's controls change, a tap closes the panel first)
        assertTrue(Lobby.until({ Lobby.tap(screen.chatButton!!); Lobby.frames(main()!!, 300); screen.enableChatDialog?.isShowing == true }, 10))
        socket.close(1000, null)
        match.startGame() // leaves the table
    }

    /** A gift sent to all players (the picker's checkbox) shows at each other seat, on this device and another's, paid three times once. */
    @Test
    @Config(instrumentedPackages = ["sandbox.online8"])
    fun aGiftSentToAllPlayersShowsAtEachOtherSeat() {
        val screen = enterRandomMatch("4f9b2e6d0c8a1357")
        val heard = java.util.concurrent.CopyOnWriteArrayList<String>()
        val socket = joinFromOtherDevice(screen, "696969", heard)
        val match = screen.multiplayer as GoServerMultiplayer
        val paid = java.util.concurrent.atomic.AtomicBoolean()
        match.callCloudFunction { paid.set(true) } // this table's treasure pays the gift
        assertTrue(Lobby.until({ paid.get() }, 75))
        val coins = Lobby.serverCoins()
        Lobby.tap(seatOf(screen, "696969").giftImage)
        runFor(500)
        screen.giftDialog!!.dialog!!.findViewById<android.widget.CheckBox>(R.id.checkbox_send_to_all)!!.isChecked = true
        val gifts = screen.giftDialog!!.dialog!!.findViewById<RecyclerView>(R.id.all_time_gifts)!!
        pickGift(gifts, "10")
        val seats = listOf(R.id.leftPlayerGift, R.id.topPlayerGift, R.id.rightPlayerGift).map { screen.requireView().findViewById<android.widget.ImageView>(it)!! }
        assertTrue(Lobby.until({ seats.all { showsGift(it, R.drawable.c1) } }, 20))
        assertTrue(Lobby.until({ Lobby.serverCoins() == coins - 30 }, 20))
        // the other device is told of the gift at each seat but the sender's
        val told = heard.filter { it.contains("\"c1\"") }.map { com.google.gson.JsonParser.parseString(it).asJsonObject["payload"].asJsonObject["to"].asString }
        assertEquals(listOf("i", "j", "k", "l") - match.getRoomName(), told.sorted())
        socket.close(1000, null)
        match.startGame() // leaves the table
    }

    /**
     * A Facebook player's Invite on another Facebook player's card at a random table: the request reaches the other
     * player's device (the lobby's seats carry each player's type, which the Invite reads).
     */
    @Test
    @Config(instrumentedPackages = ["sandbox.online4"])
    fun aFacebookPlayersInviteFromAPlayersCardReachesTheOtherPlayer() {
        val screen = enterRandomMatch("6b1d9e4f2a7c0835", facebook = true)
        val other = "646464"
        val heard = java.util.concurrent.CopyOnWriteArrayList<String>()
        val socket = facebookPlayerJoins(screen, other, "Asha", "1001", heard)
        openCardOf(screen, other)
        screen.gameStatsView!!.dialog!!.findViewById<android.view.View>(R.id.btn_invite)!!.performClick()
        assertTrue("the request on the other device", heardRequest(heard))
        // accepted there, the other player stands in this player's friends with the name and avatar of the card
        val me = com.google.firebase.auth.FirebaseAuth.getInstance().uid
        Lobby.call(other, "v1/friends/respond", com.google.gson.JsonObject().apply { addProperty("sUid", me); addProperty("s", 1) })
        val friend = Lobby.call(me, "v1/friends/list", null).getAsJsonArray("friends").get(0).asJsonObject
        assertEquals(listOf("Asha", "fb_1001"), listOf(friend.get("name").asString, friend.get("avatar").asString))
        socket.close(1000, null)
        (screen.multiplayer as GoServerMultiplayer).startGame() // leaves the table
    }

    /** A Facebook player's tap on the add-friend button beside another Facebook player's seat: the request reaches that player's device. */
    @Test
    @Config(instrumentedPackages = ["sandbox.online7"])
    fun aFacebookPlayersAddFriendButtonBesideASeatReachesThatPlayer() {
        val screen = enterRandomMatch("5e0a7c3b9d2f1846", facebook = true)
        val other = "636363"
        val heard = java.util.concurrent.CopyOnWriteArrayList<String>()
        val socket = facebookPlayerJoins(screen, other, "Ravi", "1002", heard)
        val button = seatOf(screen, other).addFriendButton
        assertTrue(Lobby.until({ button.isLaidOut }, 10)) // the four players' table is laid out
        Lobby.tap(button)
        assertTrue("the request on the other device", heardRequest(heard))
        socket.close(1000, null)
        (screen.multiplayer as GoServerMultiplayer).startGame() // leaves the table
    }

    /**
     * A match played to its end (on autoplay, as the screen's autoplay sets it) completes the day's play-a-match task;
     * its game over fetches the player's stats, and, a first match, offers the bet back on the lobby for a video. On the way
     * the table's treasure chest counts down, and opened at a round's end it pays once.
     */
    @Test
    @Config(instrumentedPackages = ["sandbox.online2"])
    fun aMatchPlayedToItsEndCompletesThePlayAMatchTask() {
        val screen = enterRandomMatch("5e0b7a13c9d2f461")
        val tasks = com.nortalor.cyranix.rdb.dailytask.DailyTaskManager.getInstance()
        fun playTask() = tasks.dataLiveData.value?.taskGroup?.taskList?.get("t1")
        assertTrue(Lobby.until({ playTask() != null }, 75))
        assertEquals(0L, playTask()!!.completedTimes)
        val match = screen.multiplayer as GoServerMultiplayer
        assertTrue(Lobby.until({ match.getUserId() != null }, 75))
        val uid = com.google.firebase.auth.FirebaseAuth.getInstance().uid
        val xp = Lobby.call(uid, "v1/me/stats", null).getAsJsonObject("m").get("x").asInt
        runFor(1000)
        // the table's treasure chest shows with its countdown (the template's tc_t)
        val chest = screen.lottieView!!
        assertTrue(Lobby.until({ chest.isShown && screen.cardsCountText!!.isShown && screen.cardsCountText!!.text.matches(Regex("\\d\\d:\\d\\d")) }, 75))
        screen.setAutoPlay(Player.PlayerPosition.PLAYER_BOTTOM, true, true) // the screen's autoplay
        val end = System.currentTimeMillis() + 300_000
        var chestCoins = -1L
        while (playTask()!!.completedTimes == 0L && System.currentTimeMillis() < end) {
            // the screen leaves autoplay at each deal: the bid dialog's choice, as OnlinePlayTest's first test makes it
            screen.bidSuccessListener?.onBidSuccess(2, Player.PlayerPosition.PLAYER_BOTTOM)
            runFor(1000)
            // after the countdown, at the round's end (its last trick played), a tap opens the chest: the stand-in pays
            // its 100 coins once, the chest leaves, and a second tap pays nothing
            if (chestCoins < 0 && chest.isShown && !screen.cardsCountText!!.isShown) {
                assertTrue(Lobby.until({ screen.presenter!!.getCardsOrEmpty(Player.PlayerPosition.PLAYER_BOTTOM).isEmpty() }, 200))
                chestCoins = Lobby.serverCoins()
                // (while the table's info panel shows, a second after the table's controls change, a tap closes it first)
                assertTrue(Lobby.until({ Lobby.tap(chest); Lobby.frames(main()!!, 300); Lobby.serverCoins() == chestCoins + 100 && !chest.isShown }, 20))
                Lobby.tap(chest)
                runFor(1000)
                assertEquals(chestCoins + 100, Lobby.serverCoins())
            }
            tasks.requestTasks(main(), true)
        }
        assertTrue(chestCoins >= 0)
        assertEquals(1L, playTask()!!.completedTimes)
        assertEquals(1L, playTask()!!.unlocked)

        // the game over fetches the stats (a first match); once Play again has slid in, the lobby offers the bet back
        assertTrue(Lobby.until({ main()!!.supportFragmentManager.findFragmentByTag("GameOverScreen") != null }, 75))
        assertTrue(Lobby.until({ com.nortalor.cyranix.data.prefrences.Storage.getInstance().userStats.m.p == 1 }, 20))
        Lobby.frames(main()!!, 4000)
        val gameOver = main()!!.supportFragmentManager.findFragmentByTag("GameOverScreen") as com.nortalor.cyranix.views.main.GameOverScreen
        val place = gameOver.winnerRank
        val xpShown = gameOver.xpSourceText.text.toString()
        val coins = Lobby.serverCoins()
        main()!!.findViewById<android.view.View>(R.id.back_to_lobby)!!.performClick()
        runFor(2000)
        val offer = main()!!.supportFragmentManager.findFragmentByTag("earnedCoinsFromMultiPlayerDialog") as com.nortalor.cyranix.views.dialogs.EarnedCoinsFromMultiPlayerDialog
        assertEquals(android.view.View.VISIBLE, offer.watchAdParent.visibility)
        offer.watchAdParent.performClick()
        assertTrue(Lobby.until({ !offer.isAdded }, 20))
        val bet = RtmShared.findRoomValue(screen.betRoomId, screen.gameMode).toLong()
        assertTrue(Lobby.until({ Lobby.serverCoins() == coins + bet && Lobby.showsServerCoins(current!!) }, 20))
        // the lobby's avatar: the own stats page's online rows are the server's record (a first match: its streak is 1
        // if won, its biggest win its payout), whose xp grew by the game over's "+Nxp"
        val record = Lobby.call(uid, "v1/me/stats", null).getAsJsonObject("m")
        val won = if (place == 1) "1" else "0"
        assertEquals(listOf(won, won, record.get("t").asString, "+${record.get("x").asInt - xp}xp"),
            listOf("s", "bs", "b").map { record.get(it).asString } + xpShown)
        main()!!.onProfileClicked()
        runFor(300)
        val stats = main()!!.supportFragmentManager.findFragmentByTag("userStatsDialog") as com.nortalor.cyranix.views.dialogs.UserStatsDialog
        val online = (stats.dialog!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager_stats)!!.adapter as com.nortalor.cyranix.views.adapters.StatsPagerAdapter).statLists[0] as List<*>
        assertEquals(listOf("p", "w", "t", "bs", "s", "b").map { record.get(it).asString }, listOf(0, 1, 2, 5, 6, 7).map { (online[it] as com.nortalor.cyranix.models.UserStatItem).statValue })
    }

    /**
     * Quit in the chat block of another player's card mutes that player at the table: a message of theirs showed
     * before, their next one does not, while a third player's does.
     */
    @Test
    @Config(instrumentedPackages = ["sandbox.online6"])
    fun aPlayerMutedInTheirCardsChatBlockNoLongerShowsAtTheTable() {
        val screen = enterRandomMatch("7c3e1a9d5b2f0864")
        // a third device's player takes the table with the second
        val third = okhttp3.OkHttpClient().newWebSocket(okhttp3.Request.Builder().url("ws://127.0.0.1:${StandInServer.PORT}/v1/ws?uid=686868&token=local.686868.1").build(), object : okhttp3.WebSocketListener() {})
        third.send("{\"type\":\"JOIN_MATCH\",\"mode\":${screen.gameMode},\"bet_id\":${screen.betRoomId}}")
        val other = "676767"
        val socket = joinFromOtherDevice(screen, other, java.util.concurrent.CopyOnWriteArrayList())
        val match = screen.multiplayer as GoServerMultiplayer
        fun say(from: okhttp3.WebSocket, text: String) = from.send("{\"type\":\"CHAT\",\"table_id\":\"${match.getUserId()}\",\"text\":\"$text\"}")
        fun shown() = screen.chatAdapter!!.messages.map { (it as com.nortalor.cyranix.models.ChatMessageWithName).message }
        say(socket, "hello")
        assertTrue(Lobby.until({ "hello" in shown() }, 20))
        // that player's card (a tap on the avatar), its chat block, Quit
        openCardOf(screen, other)
        fun chatButtonShows(icon: Int) = screen.gameStatsView!!.dialog!!.findViewById<android.widget.ImageView>(R.id.btn_chat_block)!!.drawable.constantState == current!!.getDrawable(icon)!!.constantState
        assertTrue(chatButtonShows(R.drawable.chat_on))
        screen.gameStatsView!!.dialog!!.findViewById<android.view.View>(R.id.btn_chat_block)!!.performClick()
        assertTrue(Lobby.until({ screen.chatBlockDialog?.dialog?.isShowing == true }, 10))
        screen.chatBlockDialog!!.dialog!!.findViewById<android.view.View>(R.id.btn_quit_game)!!.performClick()
        // the app keeps the mute (chat_blackListed) once it has posted it to the server
        assertTrue(Lobby.until({ com.nortalor.cyranix.data.prefrences.Storage.getInstance().blackListed == other }, 10))
        runFor(1000)
        say(socket, "muted words")
        say(third, "still heard")
        assertTrue(Lobby.until({ "still heard" in shown() }, 20))
        assertTrue("muted words" !in shown())
        // their card's chat button now offers to let their chat through
        openCardOf(screen, other)
        assertTrue(chatButtonShows(R.drawable.chat_enabled))
        socket.close(1000, null)
        third.close(1000, null)
        match.startGame() // leaves the table
    }
}
