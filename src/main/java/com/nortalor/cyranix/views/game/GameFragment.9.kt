package com.nortalor.cyranix.views.game

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.sort.MultiComparator
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.dbModel.MultiPlayerStats
import com.nortalor.cyranix.rdb.dbModel.UserWithMPStatsBeforeGame
import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardInfo
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import com.google.android.gms.ads.nativead.NativeAd
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * Game screen that draws the table, the hands and the played cards, and answers the presenter, the
 * layer, real-time multiplayer, touch and click callbacks.
 */
open class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback,
    NewGameViewCallback, View.OnTouchListener, RtmShared.RealTimeEventsCallBack,
    PlayerCardView.RevealCards, View.OnClickListener {
    var presenter: GamePresenter? = null
    var players: List<Player>? = null
    var playerList: List<Player>? = null
    var cardList2: ArrayList<Player>? = null

    var mainHandler: Handler? = null
    var rootView: View? = null
    var cardRecyclerView: RecyclerView? = null
    var roomId: String? = null
    var multiplayer: RdbMultiplayer? = null
    var matchType: GameData.MatchType? = null
    var playerCards: ArrayList<*>? = null
    var powerUpText1: TextView? = null
    var powerUpText2: TextView? = null
    var bidText: TextView? = null
    var powerUpText4: TextView? = null
    var powerUpText5: TextView? = null
    var powerUpText6: TextView? = null
    var powerUpText7: TextView? = null
    var powerUpText8: TextView? = null
    var statusText4: TextView? = null
    var firstNativeAd: NativeAd? = null
    var secondNativeAd: NativeAd? = null
    var adContainer2: FrameLayout? = null

    var adHandler: Handler? = null
    var playerScores: HashMap<*, *>? = null
    val pendingChatMessages = ArrayList<Any>()
    var pendingCards: ArrayList<*>? = null
    var currentTrick = 0
    var gameLayer: GameViewLayer2? = null
    var bidPanel: View? = null

    var delayHandler: Handler? = null
    var totalWonCoins = 0
    var roundIndex = 0
    var cardWidth = 0
    var cardHeight = 0
    var cardsDealt = 0
    var bidCount = 0
    var centreY = 0
    var bidAmount2 = 0
    var gamesCount = 0
    var topX = 0
    var leftY = 0
    var rightX = 0
    var bottomY = 0

    var emojiButton: View? = null
    var isChatOpen2 = false
    var chatBadge: View? = null
    var chatIcon: ImageView? = null

    // Animation Views
    var leftCardView: ImageView? = null
    var topCardView: ImageView? = null
    var rightCardView: ImageView? = null
    var bottomCardView: ImageView? = null
    var bottomCardParentLayout: LinearLayout? = null
    var isValidPlayer = false
    var bidPosition: Player.PlayerPosition? = null
    var isHostOfLocalWifiGame = false
    var lastMessage: String? = null
    var memberAvatar = 0
    /**
     * Stays -1 until refreshPlayers copies the room's value from users.b.
     */
    var betRoomId = -1
    var firstTimestamp = 0L
    var secondTimestamp = 0L

    // Rank labels, from the highest rank to the lowest
    val cardRankLabels = arrayOf("A", "K", "Q", "J", "10", "9", "8", "7", "6", "5", "4", "3", "2")

    var draggedView: View? = null
    var originalX = 0f
    var originalY = 0f

    /**
     * Keyed by player id; onPlayerSelected reads from here before it falls back to fetching users
     * from the network.
     */
    var cachedBids: HashMap<String?, UserWithMPStatsBeforeGame?>? = null

    /**
     * Rebuilds the seat info from a room snapshot, then pushes the players into the presenter's
     * game data and the layer once game data exists.
     */
    fun refreshPlayers(users: Users, multiPlayerGameStatus: PlayerStatus) {
        // Early exit for invalid data
        if (matchType == GameData.MatchType.MATCH_WIFI_CYRANIX &&
            users.i1 == null && users.i2 == null && users.i3 == null && users.i4 == null
        ) return
        betRoomId = users.b

        // Build the player list from the room users
        cardList2 = GameHelper.buildPlayers(context, multiPlayerGameStatus, users)

        // Update PlayerCardInfo list
        val playerInfoList = ArrayList<PlayerCardInfo>()
        // Each seat is matched against roundIndex, cardWidth, cardHeight and cardsDealt in that
        // order. The first equal value wins, so if two of them hold the same number the later slot
        // is never read. A seat matching none of them gets a null id and keeps its old coins and
        // badge.
        for (current in cardList2!!) {
            val position = current.playerSeq
            val uuid: String? = when (position) {
                roundIndex -> {
                    if (users.s1 != null && users.s1!!.m != null) {
                        current.noOfCoins = users.s1!!.m!!.c
                        current.badge = users.s1!!.m!!.d
                    }
                    users.i1
                }

                cardWidth -> {
                    if (users.s2 != null && users.s2!!.m != null) {
                        current.noOfCoins = users.s2!!.m!!.c
                        current.badge = users.s2!!.m!!.d
                    }
                    users.i2
                }

                cardHeight -> {
                    if (users.s3 != null && users.s3!!.m != null) {
                        current.noOfCoins = users.s3!!.m!!.c
                        current.badge = users.s3!!.m!!.d
                    }
                    users.i3
                }

                cardsDealt -> {
                    if (users.s4 != null && users.s4!!.m != null) {
                        current.noOfCoins = users.s4!!.m!!.c
                        current.badge = users.s4!!.m!!.d
                    }
                    users.i4
                }

                else -> null
            }

            // Copied after the slot branch so the coins and badge just read from s1..s4 reach the
            // card info.
            val cardInfo = PlayerCardInfo(
                current.playerPosition, current.name, uuid
            )
            cardInfo.avatar = (current.avatar)
            cardInfo.country = (current.country)
            cardInfo.noOfCoins = (current.noOfCoins)
            cardInfo.badge = (current.badge)
            playerInfoList.add(cardInfo)
        }

        logPlayerInfo("refreshPlayerInfo ", playerInfoList)

        // Update player states once game data is available
        if (presenter != null && presenter!!.gameData != null) {
            // Create updated players list from game data
            val updatedPlayers: List<Player> =
                presenter!!.gameData!!.players
            // Game data is updated before the layer so updatePlayers and refreshPlayerViews see
            // the new list, and views are refreshed only after updatePlayers.
            Utilities.logD(
                "GF_move_",
                "refreshPlayerInfo() - updatePlayers"
            )

            // Update players from the room users
            GameHelper.updatePlayerInfo(
                updatedPlayers,
                users,
                multiPlayerGameStatus
            )

            // Update the game data
            this.players = updatedPlayers
            if (presenter!!.currentGameData != null) {
                presenter!!.currentGameData!!.players = updatedPlayers
            }

            // Only call gameLayer methods if gameLayer exists
            if (gameLayer != null) {
                gameLayer!!.updatePlayers(context, updatedPlayers)
            }
            if (gameLayer != null) {
                gameLayer!!.refreshPlayerViews()
            }
        }

        // Update multiplayer stats display
        refreshMultiplayerStats(users)
    }

    /**
     * Splits a 1-based card index into a suit (13 per suit) and a rank within it. Examples: 1
     * gives suit 0, rank (1+0)%14-1 = 0. 14 gives suit 1, rank 15%14-1 = 0. 52 gives suit 3, rank
     * 55%14-1 = 12. Negative values return at once, and values of 53 or more get suit -1, which
     * matches no branch, so nothing is appended.
     */
    fun appendCardText(value: Int, isPowerUpCard: Boolean) {
        // Split the card index into its suit and its rank within the suit
        val v: ArrayList<Int>? = if (value < 0) null else {
            val suit = when {
                value < 14 -> 0
                value < 27 -> 1
                value < 40 -> 2
                value < 53 -> 3
                else -> -1
            }
            arrayListOf(suit, (value + suit) % 14 - 1)
        }
        if (v == null)
            return
        val pos = CardUtils.invertRank(v[1])
        when (v[0]) {
            // Normal cards go to powerUpText5..8 by suit, and power-up cards go to powerUpText1,
            // powerUpText2, bidText and powerUpText4.
            0 -> if (!isPowerUpCard) this.powerUpText5!!.append("${cardRankLabels[pos]} ") else this.powerUpText1!!.append(
                "${cardRankLabels[pos]} "
            )

            1 -> if (!isPowerUpCard) this.powerUpText6!!.append("${cardRankLabels[pos]} ") else this.powerUpText2!!.append(
                "${cardRankLabels[pos]} "
            )

            2 -> if (!isPowerUpCard) this.powerUpText7!!.append("${cardRankLabels[pos]} ") else this.bidText!!.append(
                "${cardRankLabels[pos]} "
            )
            3 -> if (!isPowerUpCard) this.powerUpText8!!.append("${cardRankLabels[pos]} ") else this.powerUpText4!!.append(
                "${cardRankLabels[pos]} "
            )
        }
    }

    override fun onPlayerSelected(
        playerPosition: Player.PlayerPosition?,
        playerId: String?,
    ) {
        // A player who is not valid only gets a toast, and only while attached to an activity,
        // because getString needs a context.
        if (!isValidPlayer) {
            if (activity != null) {
                val toast: FontCache.CustomToast = FontCache.CustomToast.instance
                toast.message = getString(R.string.add_buddy_when_guest_msg)
                toast.show()
            }
            return
        }
        if (cachedBids != null && cachedBids!!.containsKey(playerId)) {
            val bid: UserWithMPStatsBeforeGame? = cachedBids!!.get(playerId)
            if (bid!!.user == null) return
            val areYouFriend: String? = checkBuddyRequest(playerPosition, bid.user!!.p, playerId)
            if (areYouFriend != null) {
                sendFriendRequest(bid.user!!.n, bid.user!!.c, bid.user!!.c, areYouFriend)
            }
        } else if (multiplayer != null && presenter != null && playerPosition != null) {
            multiplayer!!.fetchUsers(GameFragmentPlayerCallbacks(this@GameFragment, playerPosition))
        }
    }

    override fun animateCardPlay(
        card: Card?, position: Player.PlayerPosition?, callback: GameView.AnimationCallback?,
    ) {
        if (card != null && card.baseCard != null && position == Player.PlayerPosition.PLAYER_BOTTOM) {
            // Track the tags of the cards played by the bottom player
            if (presenter != null && presenter!!.bottomCards != null && presenter!!.bottomCards!!.size == 13) lastMessage =
                null
            // Tags are kept as a comma-separated list, and a tag already present is not added
            // twice.
            if (lastMessage != null) {
                if (!lastMessage!!.contains(card.baseCard.cardTag)) lastMessage =
                    lastMessage + card.baseCard.cardTag + ","
            } else lastMessage = card.baseCard.cardTag + ","
        }
        // If a card other than the dragged one is played, the dragged view snaps back to scale 1
        // and its saved spot. An origin of exactly 0,0 counts as "no drag", so such a view is not
        // restored.
        if (draggedView != null && originalX != 0f && originalY != 0f && !card!!.baseCard.cardTag.equals(
                draggedView!!.tag as String?, ignoreCase = true
            )
        ) {
            draggedView!!.scaleX = 1f
            draggedView!!.scaleY = 1f
            draggedView!!.x = originalX
            draggedView!!.y = originalY
            draggedView = null
            originalX = 0f
            originalY = 0f
        }

        Utilities.logD(
            "GF_move_",
            "animateCardToTable : card = " + ((if (card != null) card.baseCard.cardValue else null)) + " playerPosition " + position
        )
        // Offline only. All eight labels are cleared and rebuilt from the power-up map after the
        // played card is removed, so the text always matches the map.
        if (matchType == GameData.MatchType.MATCH_OFFLINE && presenter != null && presenter!!.gameData != null && card != null) {
            // Remove the played card from the power-up cards
            presenter!!.gameData!!.removePowerUpCard(card)
            val powerUpCardMap: Map<Int, Card?>? =
                presenter!!.gameData!!.powerUpCard
            if (powerUpCardMap != null && powerUpCardMap.keys != null) {
                val keyList: List<Int?> = ArrayList(powerUpCardMap.keys)
                var i = 0
                if (powerUpText1 != null) powerUpText1!!.text =
                    ""
                if (powerUpText2 != null) powerUpText2!!.text =
                    ""
                if (bidText != null) bidText!!.text =
                    ""
                if (powerUpText4 != null) powerUpText4!!.text =
                    ""
                if (powerUpText5 != null) powerUpText5!!.text =
                    ""
                if (powerUpText6 != null) powerUpText6!!.text =
                    ""
                if (powerUpText7 != null) powerUpText7!!.text =
                    ""
                if (powerUpText8 != null) powerUpText8!!.text = ""
                val removedFromUI: MutableList<BaseCard?> = ArrayList()
                val notRemovedFromUI: MutableList<BaseCard?> = ArrayList()
                while (i < keyList.size) {
                    if (presenter!!.gameData!!.powerUpCard!![keyList[i]]!!.isRemovedFromTable) {
                        removedFromUI.add(
                            presenter!!.gameData!!.powerUpCard!![keyList[i]]!!.baseCard
                        )
                    } else {
                        notRemovedFromUI.add(
                            presenter!!.gameData!!.powerUpCard!![keyList[i]]!!.baseCard
                        )
                    }
                    i++
                }
                // Both lists use the same comparator so the labels list cards in one order. Cards
                // still on the table are appended with true first, then removed ones with false.
                val comparator = MultiComparator(13)
                Collections.sort(notRemovedFromUI, comparator)
                Collections.sort(removedFromUI, comparator)
                for (tempBuffer in notRemovedFromUI) {
                    appendTrickCard(tempBuffer, true)
                }

                for (tempBuffer in removedFromUI) {
                    appendTrickCard(tempBuffer, false)
                }
            }
        }
        if (position == Player.PlayerPosition.PLAYER_RIGHT) {
            // The old image is cleared before the view jumps to its start spot, so the previous
            // card does not show at the new place.
            rightCardView!!.setImageResource(0) // Reset
            rightCardView!!.setX(rightX.toFloat())
            rightCardView!!.setY(bottomY.toFloat())
            rightCardView!!.setImageResource(card!!.getResId())
            rightCardView!!.bringToFront()
            animateImageToPosition(
                rightCardView!!,
                centreY,
                bottomY,
                callback,
                false
            )
        } else if (position == Player.PlayerPosition.PLAYER_LEFT) {
            leftCardView!!.setImageResource(0) // Reset
            leftCardView!!.setX(0F)
            leftCardView!!.setY(leftY.toFloat())
            leftCardView!!.setImageResource(card!!.getResId())
            leftCardView!!.bringToFront()
            animateImageToPosition(
                leftCardView!!,
                bidAmount2,
                leftY,
                callback,
                false
            )
        } else if (position == Player.PlayerPosition.PLAYER_TOP) {
            topCardView!!.setImageResource(0)
            topCardView!!.setX(topX.toFloat())
            topCardView!!.setY(0F)
            topCardView!!.setImageResource(card!!.getResId())
            topCardView!!.bringToFront()
            animateImageToPosition(topCardView!!, cardsDealt, gamesCount, callback, false)
        } else if (position == Player.PlayerPosition.PLAYER_BOTTOM) {
            // Any running animation is cancelled before bottomCardView is pointed at a new view,
            // or the old one would keep moving.
            if (bottomCardView != null) CommonUtil.cancelAnimation(bottomCardView)

            // The hand card is found by its tag, and its screen location is read before it is
            // removed from its parent. If no view has the tag, the points stay 0,0 and the flying
            // card starts from the corner.
            bottomCardView = rootView!!.findViewWithTag<ImageView?>(card!!.baseCard!!.cardTag)
            val bottomCardPoints = IntArray(2)
            if (bottomCardView != null) {
                bottomCardView!!.getLocationOnScreen(bottomCardPoints)
                val parent: ViewGroup? = bottomCardView!!.parent as ViewGroup?
                if (parent != null) {
                    parent.removeView(bottomCardView)
                }
            }
            Utilities.logD(
                "GF_move_",
                ("animateCardToTable : bottom_card = " + bottomCardView + " points " + bottomCardPoints[0] + "," + bottomCardPoints[1] +
                        " cardToMove.getResId() " + card.getResId())
            )

            // Set the final card to display
            bottomCardView = null
            // A new view stands in for the removed hand card. It is drawn at 1.5x at the old spot,
            // and bottomCardParent is emptied first so only one flying card is shown.
            bottomCardView = ImageView(this.context)
            bottomCardView!!.layoutParams = LinearLayout.LayoutParams(
                cardWidth,
                cardHeight
            )
            bottomCardView!!.setImageResource(card.getResId())
            bottomCardView!!.scaleX = 1.5f
            bottomCardView!!.scaleY = 1.5f
            bottomCardView!!.x = (bottomCardPoints[0]).toFloat()
            bottomCardView!!.y = (bottomCardPoints[1]).toFloat()
            bottomCardParentLayout =
                rootView!!.findViewById<LinearLayout>(R.id.bottomCardParent)
            bottomCardParentLayout!!.removeAllViews()
            bottomCardParentLayout!!.addView(bottomCardView)
            bottomCardParentLayout!!.bringToFront()
            bottomCardParentLayout!!.visibility = View.VISIBLE
            // Animate the card from its on-screen position to the table
            animateImageToPosition(bottomCardView!!, cardsDealt, bidCount, callback, true)
            // Runs after the hand card has left its parent, so the margins are worked out for the
            // smaller hand.
            updateCardMargins()
        }

        hideTurnIndicators()
    }

    fun refreshMultiplayerStats(user: Users?) {
        if (gameLayer == null || presenter == null || user == null) return
        try {
            // Fixed seat order. Seats with no player or no playerSeq are skipped, and an exception
            // stops the remaining seats after it is logged.
            val positions = arrayOf<Player.PlayerPosition?>(
                Player.PlayerPosition.PLAYER_LEFT,
                Player.PlayerPosition.PLAYER_TOP,
                Player.PlayerPosition.PLAYER_RIGHT,
                Player.PlayerPosition.PLAYER_BOTTOM
            )
            for (i in 0..3) {
                val position = positions[i]
                val player: Player? = presenter!!.getPlayerAt(position)
                if (player != null && player.playerSeq != null) {
                    val stats: MultiPlayerStats? =
                        GameHelper.getPlayerStats(user, player.playerSeq)
                    if (stats != null) gameLayer!!.updatePlayerStats(stats.l, position)
                }
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    /**
     * Same suit split as appendCardText, but taken from the enum ordinals. A null card or a failed
     * lookup logs and appends nothing.
     */
    fun appendTrickCard(trickCard: BaseCard?, isPowerUpCard: Boolean) {
        var cardSuit: Int
        var pos: Int
        try {
            pos = CardUtils.invertRank(trickCard!!.cardValue.ordinal)
            cardSuit = trickCard.suitValue.ordinal
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
            return
        }

        // Here isPowerUpCard routes to powerUpText5..8, and the other cards go to powerUpText1,
        // powerUpText2, bidText and powerUpText4. Each append is guarded on its own, so a missing
        // view only drops that one label.
        when (cardSuit) {
            0 -> try {
                if (isPowerUpCard) this.powerUpText5!!.append("${cardRankLabels[pos]} ") else this.powerUpText1!!.append(
                    "${cardRankLabels[pos]} "
                )
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }

            1 -> try {
                if (isPowerUpCard) this.powerUpText6!!.append("${cardRankLabels[pos]} ") else this.powerUpText2!!.append(
                    "${cardRankLabels[pos]} "
                )
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }

            2 -> try {
                if (isPowerUpCard) this.powerUpText7!!.append("${cardRankLabels[pos]} ") else this.bidText!!.append(
                    "${cardRankLabels[pos]} "
                )
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }

            3 -> try {
                if (isPowerUpCard) this.powerUpText8!!.append("${cardRankLabels[pos]} ") else this.powerUpText4!!.append(
                    "${cardRankLabels[pos]} "
                )
            } catch (e: Exception) {
                CommonUtil.logException(e)
                e.printStackTrace()
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Ignored while detached or hidden, so no loading state is drawn on a screen that is not
        // showing.
        if (context == null || !this.isVisible) return
        handlePlayerAction(Player.PlayerPosition.PLAYER_BOTTOM, isLoading, false)
    }

    override fun onBidUpdated(bid: Bid?) {
        Utilities.logD("GF_move_BidL", "(move) onUpdateBidAll")
        if (context == null || presenter == null) return

        // A null bid changes nothing. Otherwise the dialog closes first and the list shows 650 ms
        // later. With no mainHandler the list is never shown.
        if (bid != null) {
            Utilities.logD("GF_move_BidL", "(move) onUpdateBidAll++ bid: " + bid)

            // Build the bid player list
            val bidPlayersList = GameHelper.getBidList(bid)

            Utilities.logD(
                "GF_move_BidL",
                "(move) onUpdateBidAll bidPlayers - " + bidPlayersList.size
            )

            // Close dialog and delay updating bid list
            dismissBidDialog()
            if (mainHandler != null) {
                mainHandler!!.postDelayed(
                    GameFragmentRunnable2(
                        this,
                        bidPlayersList,
                        2
                    ), 650
                )
            }
        }
    }

    fun applyBoardBackground() {
        // Check if the root view is available
        if (rootView == null) {
            return
        }

        // Get the background view
        val background =
            rootView!!.findViewById<View>(R.id.game_p_bg)
                ?: return


        // Get current board type from storage
        val currentBoardType: String? =
            Storage.getInstance().getCurrentBoardType()

        // Determine which drawable to use based on board type
        var drawableResource = -1

        // A null or unknown board type leaves the current background unchanged.
        when (currentBoardType) {
            "b1" -> drawableResource = R.drawable.game_bg
            "b2" -> drawableResource = R.drawable.game_bg_1
            "b3" -> drawableResource = R.drawable.b3
            "b4" -> drawableResource = R.drawable.b4
            "b5" -> drawableResource = R.drawable.b5
            "b6" -> drawableResource = R.drawable.b6
            "b7" -> drawableResource = R.drawable.b7
            "b8" -> drawableResource = R.drawable.b8
            "b9" -> drawableResource = R.drawable.b9
            "b10" -> drawableResource = R.drawable.b10
            "b11" -> drawableResource = R.drawable.b11
            "b12" -> drawableResource = R.drawable.b12
            "b13" -> drawableResource = R.drawable.b13
            "b14" -> drawableResource = R.drawable.b14
        }

        // Apply the background if we found a valid drawable
        if (drawableResource != -1) {
            // Clear existing background first
            background.setBackgroundResource(0)

            // Apply the new background
            background.setBackgroundResource(drawableResource)
        }
    }

    fun destroyAds() {
        try {
            // Cancel handlers
            if (adHandler != null) {
                // The refresh runnable is removed before the ads are released, so a pending
                // refresh does not run against them.
                adHandler!!.removeCallbacks(refreshAdsRunnable)
            }
            // Release the first native ad
            if (firstNativeAd != null) {
                firstNativeAd!!.a()
                // Nulled after the call so a second destroyAds skips this ad.
                firstNativeAd = null
            }

            // Release the second native ad
            if (secondNativeAd != null) {
                secondNativeAd!!.a()
                secondNativeAd = null
            }
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }
}
