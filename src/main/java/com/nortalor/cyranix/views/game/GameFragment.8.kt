package com.nortalor.cyranix.views.game

import android.os.Handler
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.misc.Room
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.GetLostConisBack
import com.nortalor.cyranix.views.game.models.Player
import com.nortalor.cyranix.views.game.models.PlayerCardInfo
import com.nortalor.cyranix.views.game.models.PlayerCardView
import com.nortalor.cyranix.views.game.utils.GameHelper
import java.util.ArrayList
import java.util.Random

// This part of the GameFragment class holds the room-update handler that seats the players and
// the helpers that decide whether a game can start, show a reconnect prompt and are safe to commit.
// Used here, declared in other parts:
//   val randomTipTask: Runnable
//   fun showStatusViews()
//   fun getRoomId(): String
//   fun hideStatusViews()
//   fun isOfflineMatch(): Boolean
//   fun scheduleTimeout(timeout: Long)
//   fun showInviteAccepted(roomId: String, playerId: String, playerName: String)
//   fun endGameSession(a: Boolean, b: Boolean, c: Boolean, d: Boolean)
//   fun stopTimer()
//   fun showHostDialog(count: Int, total: Int, full: Boolean, list: ArrayList<*>, z: Boolean)
class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback, NewGameViewCallback, View.OnClickListener, View.OnTouchListener,  PlayerCardView.RevealCards,
    RtmShared.RealTimeEventsCallBack {

    private var statusText: TextView? = null
    private var statusText2: TextView? = null
    private var statusText3: TextView? = null
    private var isResumed = false
    private var centreY = 0
    private var startTime: Long = 0
    private var pendingCards: ArrayList<*>? = null
    private var bidAmount3 = 0

    private var betRoomId: Int = -1
    private var roomId: String? = null
    private var cachedMatchId: String? = null
    private var gameMode: Int = 0

    private var hasPowerUps = false

    private var gameLayer: GameViewLayer2? = null

    private var multiplayer: RdbMultiplayer? = null


    private var nextRoundText: TextView? = null

    private var adParentRight: RelativeLayout? = null

    private var bidAmount = 0

    private var isBlindBid = false


    private var cardContainer: RelativeLayout? = null
    private var bottomView: View? = null
    private var cardsLayout: View? = null


    private var bidPanel: View? = null
    private var emojiButton: View? = null

    private var powerUpText: TextView? = null
    private var loadingBar: ProgressBar? = null

    private var bidRetries = 0

    private var randomRoundNo = 0


    private var isResuming = false


    private var playersList: ArrayList<*>? = null

    private var baseChildCount = 0



    var cachedRoomId: String? = null
    private lateinit var hintMessages: Array<String>
    private var hintText: TextView? = null
    private var hintLayout: RelativeLayout? = null
    private var timerHandler2: Handler? = null
    private lateinit var random: Random

    private var lostCoinsDialog: GetLostConisBack? = null

    private var roundIndex = 0

    private var gameData: GameData? = null

    private var matchType: GameData.MatchType? = null


    override fun onRoundStart() {
        // Mode 3 never shows the searching text or the search timeout.
        if (statusText3 != null && isAdded && gameMode != 3) {
            showStatusViews()
            statusText3?.text = getString(R.string.searching_for_opponents)
        }

        // Schedule the search timeout only once
        if (GoRewards.hasServerUrl() && gameMode != 3 && !isResumed && !isBlindBid) {
            isResumed = true
            // Arms the 35000 ms (35 s) search timeout. Setting isResumed first means later
            // onRoundStart calls never schedule it again. Blind bids, mode 3 and a missing server
            // URL never schedule it at all.
            scheduleTimeout(35000L)
        }
    }


    fun isGameStartable(): Boolean {
        val s = MainActivity.onlineScreenIcon
        // Offline and Wi-Fi matches check MainActivity.defaultScreenId. All others check
        // onlineScreenIcon. In both cases only the values 1 and 2 allow a start.
        return if (isOfflineMatch() || matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
            MainActivity.defaultScreenId == 1 || MainActivity.defaultScreenId == 2
        } else {
            s == 1 || s == 2
        }
    }


    fun showReconnectPrompt() {
        if (statusText3 != null && isAdded) {
            statusText3?.visibility = View.VISIBLE
            statusText3?.text = getString(R.string.reconnect_with_prev_match)
        }
    }


    override fun onRoomUpdated2(room: Room) {
        if (activity == null)
            return
        // Stored before the user check because the coin lookup below reads it.
        betRoomId = room.b
        // Returning here leaves betRoomId already updated from this room while nothing else
        // changes.
        val userId = (activity as MainActivity).getValidUserId() ?: return
        val players = ArrayList<PlayerCardInfo>()
        // An empty seat gets the "pr_add" placeholder and a click listener
        if (room.p1a != null && room.p1n != null && room.p1 == userId) {
            //user is player1
            val playerCardInfo = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_BOTTOM,
                "",
                null
            )
            if (room.p1a != null) {
                playerCardInfo.country = room.p1a
            }
            players.add(playerCardInfo)

            val playerCardInfo2 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_RIGHT,
                "",
                null
            )
            if (room.p2a != null) {
                playerCardInfo2.country = room.p2a
                // An occupied seat drops its click listener. An empty one gets the "pr_add"
                // placeholder and this fragment as listener, so only empty avatars react to taps.
                gameLayer?.seat2Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo2.country = "pr_add"
                gameLayer?.seat2Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p2n != null) {
                // The name is copied only when present. Otherwise it stays "" from the
                // constructor, even for an empty seat.
                playerCardInfo2.playerName = room.p2n
            }
            players.add(playerCardInfo2)

            val playerCardInfo3 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_TOP,
                "",
                null
            )
            if (room.p3a != null) {
                playerCardInfo3.country = room.p3a
                gameLayer?.seat3Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo3.country = "pr_add"
                gameLayer?.seat3Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p3n != null) {
                playerCardInfo3.playerName = room.p3n
            }
            players.add(playerCardInfo3)

            val playerCardInfo4 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_LEFT,
                "",
                null
            )
            if (room.p4a != null) {
                playerCardInfo4.country = room.p4a
                gameLayer?.seat4Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo4.country = "pr_add"
                gameLayer?.seat4Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p4n != null) {
                playerCardInfo4.playerName = room.p4n
            }
            players.add(playerCardInfo4)
        } else if (room.p2a != null && room.p2n != null && room.p2 == userId) {
            //user is player2
            val playerCardInfo = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_BOTTOM,
                "",
                null
            )
            if (room.p2a != null) {
                playerCardInfo.country = room.p2a
            }
            players.add(playerCardInfo)

            val playerCardInfo2 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_RIGHT,
                "",
                null
            )
            if (room.p3a != null) {
                playerCardInfo2.country = room.p3a
                gameLayer?.seat3Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo2.country = "pr_add"
                gameLayer?.seat3Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p3n != null) {
                playerCardInfo2.playerName = room.p3n
            }
            players.add(playerCardInfo2)

            val playerCardInfo3 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_TOP,
                "",
                null
            )
            if (room.p4a != null) {
                playerCardInfo3.country = room.p4a
                gameLayer?.seat4Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo3.country = "pr_add"
                gameLayer?.seat4Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p4n != null) {
                playerCardInfo3.playerName = room.p4n
            }
            players.add(playerCardInfo3)

            val playerCardInfo4 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_LEFT,
                "",
                null
            )
            if (room.p1a != null) {
                playerCardInfo4.country = room.p1a
                gameLayer?.seat1Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo4.country = "pr_add"
                gameLayer?.seat1Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p1n != null) {
                playerCardInfo4.playerName = room.p1n
            }
            players.add(playerCardInfo4)
        } else if (room.p3a != null && room.p3n != null && room.p3 == userId) {
            //user is player 3
            val playerCardInfo = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_BOTTOM,
                "",
                null
            )
            if (room.p3a != null) {
                playerCardInfo.country = room.p3a
            }
            players.add(playerCardInfo)

            val playerCardInfo2 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_RIGHT,
                "",
                null
            )
            if (room.p4a != null) {
                playerCardInfo2.country = room.p4a
                gameLayer?.seat4Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo2.country = "pr_add"
                gameLayer?.seat4Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p4n != null) {
                playerCardInfo2.playerName = room.p4n
            }
            players.add(playerCardInfo2)

            val playerCardInfo3 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_TOP,
                "",
                null
            )
            if (room.p1a != null) {
                playerCardInfo3.country = room.p1a
                gameLayer?.seat1Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo3.country = "pr_add"
                gameLayer?.seat1Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p1n != null) {
                playerCardInfo3.playerName = room.p1n
            }
            players.add(playerCardInfo3)

            val playerCardInfo4 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_LEFT,
                "",
                null
            )
            if (room.p2a != null) {
                playerCardInfo4.country = room.p2a
                gameLayer?.seat2Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo4.country = "pr_add"
                gameLayer?.seat2Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p2n != null) {
                playerCardInfo4.playerName = room.p2n
            }
            players.add(playerCardInfo4)
        } else if (room.p4a != null && room.p4n != null && room.p4 == userId) {
            //user is player 4
            val playerCardInfo = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_BOTTOM,
                "",
                null
            )
            if (room.p4a != null) {
                playerCardInfo.country = room.p4a
            }
            players.add(playerCardInfo)

            val playerCardInfo2 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_RIGHT,
                "",
                null
            )
            if (room.p1a != null) {
                playerCardInfo2.country = room.p1a
                gameLayer?.seat1Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo2.country = "pr_add"
                gameLayer?.seat1Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p1n != null) {
                playerCardInfo2.playerName = room.p1n
            }
            players.add(playerCardInfo2)

            val playerCardInfo3 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_TOP,
                "",
                null
            )
            if (room.p2a != null) {
                playerCardInfo3.country = room.p2a
                gameLayer?.seat2Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo3.country = "pr_add"
                gameLayer?.seat2Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p2n != null) {
                playerCardInfo3.playerName = room.p2n
            }
            players.add(playerCardInfo3)

            val playerCardInfo4 = PlayerCardInfo(
                Player.PlayerPosition.PLAYER_LEFT,
                "",
                null
            )
            if (room.p3a != null) {
                playerCardInfo4.country = room.p3a
                gameLayer?.seat3Card?.avatarParent?.setOnClickListener(null)
            } else {
                playerCardInfo4.country = "pr_add"
                gameLayer?.seat3Card?.avatarParent?.setOnClickListener(this)
            }
            if (room.p3n != null) {
                playerCardInfo4.playerName = room.p3n
            }
            players.add(playerCardInfo4)
        }

        // The coin check uses the betRoomId stored above. When coins are short, this records the
        // reward start time and ends the session, then returns. No host dialog, status change or
        // invite toast is shown for that update.
        val enoughcoins = CommonUtil.hasEnoughCoins(RtmShared.findRoomValue(betRoomId, gameMode))
        if (!enoughcoins) {
            if (activity != null)
                (activity as MainActivity).setRewardStartTime(RtmShared.findRoomValue(betRoomId, gameMode))
            endGameSession(true, true, true, false)
            return
        }

        Utilities.logI(
            "GF_move_friends",
            "onRoomUpdated(): playerCount = " + GameHelper.getPlayerCount(room)
        )
        Utilities.logD(
            "GF_move_friends",
            ("onRoomUpdated(): Players i,j,k,l = " + room.p1 + "," + room.p2 + "," + room.p3) + ((("," + room.p4)) + "")
        )

        hideStatusViews()
        // Any state other than 2 is treated as the waiting room. The cached room and match ids are
        // cleared and the timer stops, so each update in this state resets them.
        if (room.s != 2) {
            cachedRoomId = null
            cachedMatchId = null

            stopTimer()
            var isRoomFull = false
            if (multiplayer != null) {
                isRoomFull = multiplayer!!.isRoomFull(room)
            }


            val pc = GameHelper.getPlayerCount(room)
            var visible = false
            if (room.c != null) {
                // The dialog's last flag is true only when room.c equals one of the four seat ids.
                // A null room.c leaves it false.
                if (room.c == room.p1 || room.c == room.p2 || room.c == room.p3 || room.c == room.p4) {

                    visible = true
                }
            }

            // Dialog mode 2 needs both four or more players and isRoomFull. A multiplayer of null
            // keeps isRoomFull false, so this case always takes mode 1.
            if (pc >= 4 && isRoomFull) {
                showHostDialog(2, pc, isRoomFull, players, visible)
            } else {
                showHostDialog(1, pc, isRoomFull, players, visible)
            }

            emojiButton?.visibility = View.GONE
            bidPanel?.visibility = View.GONE
            gameLayer?.gameControls?.visibility = View.GONE
        } else if (room.s == 2) {
            val container = cardContainer
            // Only one view is removed per update, and only while the container has more children
            // than baseChildCount. Extra views beyond one stay until later updates.
            if (container != null && container.childCount > baseChildCount) {
                container.removeViewAt(container.childCount - 1)
            }

            emojiButton?.visibility = View.VISIBLE
            bidPanel?.visibility = View.VISIBLE
            gameLayer?.gameControls?.visibility = View.VISIBLE
            // The loading bar stays hidden in mode 3.
            if (gameMode != 3 && loadingBar != null && activity != null) {
                loadingBar?.visibility = View.VISIBLE
            }
            if (statusText3 != null && isAdded) {
                statusText3?.visibility = View.VISIBLE
                hintLayout!!.visibility = View.VISIBLE
                if (hintText != null) {
                    hintText?.visibility = View.VISIBLE
                    // nextInt picks an index in [0, size). It throws IllegalArgumentException if
                    // hintMessages is empty.
                    hintText?.text = hintMessages[random.nextInt(hintMessages.size)]
                    // Pending tip posts are removed before reposting, so repeated state-2 updates
                    // keep a single tip task 3 s out instead of stacking them.
                    timerHandler2!!.removeCallbacks(randomTipTask)
                    timerHandler2!!.postDelayed(randomTipTask, 3000)
                }

                // The prepare-table text is set only when statusText3 exists and the fragment is
                // added, after the tip is shown.
                statusText3?.text = getString(R.string.prepare_table)
            }


        }


        // This runs on every room update for every other occupied seat, so the same player can be
        // announced more than once. The name may be null when only the id is set.
        if (room.p1 != null && room.p1 != userId) {
            showInviteAccepted(getRoomId(), room.p1, room.p1n)
        }
        if (room.p2 != null && room.p2 != userId) {
            showInviteAccepted(getRoomId(), room.p2, room.p2n)
        }
        if (room.p3 != null && room.p3 != userId) {
            showInviteAccepted(getRoomId(), room.p3, room.p3n)
        }
        if (room.p4 != null && room.p4 != userId) {
            showInviteAccepted(getRoomId(), room.p4, room.p4n)
        }

    }


    /**
     * Returns true only when the manager is present, J() is false and the activity is present and
     * not finishing.
     */
    fun isSafeToCommit(): Boolean {
        // Is the Fragment attached to a manager?
        if (fragmentManager == null) return false

        // Committing is refused when J() reports true on the manager.
        if (fragmentManager!!.J()) return false

        // If the Activity is gone or finishing, we are done.
        if (activity == null || activity!!.isFinishing) return false

        return true
    }

}
