/*
 * Runs deferred UI work for a GameFragment, with a task id choosing which branch of run() acts on
 * the fragment. The fragment itself is the shared state: branches read and write its fields, such
 * as maxBids, chatMessageCount, isChatVisible and the cached room and match ids, which other code
 * and later tasks read back. Many branches first check activity, context or visibility, because
 * the task may run after the fragment has been detached or hidden. Branches are independent, so
 * the order in which tasks run decides which field values each one sees.
 */
package com.nortalor.cyranix.views.game

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.GameData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.rdb.dbModel.BetRoom
import com.nortalor.cyranix.rdb.multiplayer.misc.ServerTimeSyncer
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.InGameNotification
import com.nortalor.cyranix.utils.InvitedData
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.CurrentGameStatsView
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.dialogs.ScoreBoardDialog
import com.nortalor.cyranix.views.dialogs.ScoreboardTeamDialog
import com.nortalor.cyranix.views.game.models.Player
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random

/**
 * Holds one fragment and one fixed task id, so each Runnable instance always does the same job
 * however often it is run.
 */
class GameFragmentDelayedTask(
    private val fragment: GameFragment,
    private val taskId: Int,
) : Runnable {

    override fun run() {
        // Ids 0 to 15 each select a branch; any other id, negative ones included, falls to the
        // else branch that positions statusText4.
        when (taskId) {
            0 -> {
                if (fragment.activity != null) {
                    val view = fragment.playerInfoLayout
                    if (view != null && fragment.layoutInfoSide != null) {
                        // Stores the layout's x minus the side panel width, so with x 420 and
                        // width 120 maxBids becomes 300; nothing is stored if either view is
                        // missing.
                        fragment.maxBids = view.x.toInt() - fragment.layoutInfoSide!!.width
                    }
                }
            }
            1 -> {
                // While ads are loading, none of the four dialogs is touched.
                if (fragment.activity == null || fragment.isLoadingAds) {
                    return
                }

                val makeABidDialog = fragment.activity?.supportFragmentManager
                    ?.findFragmentByTag("makeABidDialog")
                val scoreBoardDialog = fragment.activity?.supportFragmentManager
                    ?.findFragmentByTag("scoreBoardDialog")
                val scoreBoardTeamDialog = fragment.activity?.supportFragmentManager
                    ?.findFragmentByTag("ScoreboardTeamDialog")
                val currentGameStatsViewDialog = fragment.activity?.supportFragmentManager
                    ?.findFragmentByTag("currentGameStatsDialog")
                // The type check guards against another fragment registered under the same tag;
                // each dismiss has its own try so one failure is logged and the remaining dialogs
                // are still dismissed.
                if (makeABidDialog != null && makeABidDialog is MakeABidDialog) {
                    if (fragment.activity != null) {
                        try {
                            makeABidDialog.dismiss()
                        } catch (e: Exception) {
                            CommonUtil.logException(e)
                        }
                    }
                }
                if (scoreBoardDialog != null && scoreBoardDialog is ScoreBoardDialog) {
                    if (fragment.activity != null && !fragment.isLoadingAds) {
                        try {
                            scoreBoardDialog.dismiss()
                        } catch (e: Exception) {
                            CommonUtil.logException(e)
                        }
                    }
                }
                if (scoreBoardTeamDialog != null && scoreBoardTeamDialog is ScoreboardTeamDialog) {
                    if (fragment.activity != null && !fragment.isLoadingAds) {
                        try {
                            scoreBoardTeamDialog.dismiss()
                        } catch (e: Exception) {
                            CommonUtil.logException(e)
                        }
                    }
                }
                // Of the four, only this dialog is type-checked inside the null check rather than
                // alongside it; the effect is the same.
                if (currentGameStatsViewDialog != null) {
                    if (fragment.activity != null && currentGameStatsViewDialog is CurrentGameStatsView) {
                        if (fragment.activity != null && !fragment.isLoadingAds) {
                            try {
                                currentGameStatsViewDialog.dismiss()
                            } catch (e: Exception) {
                                CommonUtil.logException(e)
                            }
                        }
                    }
                }
            }
            2 -> {
                if (fragment.activity == null) {
                    return
                }
                val userStats = Storage.getInstance().userStats
                // The device clock goes through ServerTimeSyncer before it is compared with the
                // stored stats value.
                val currentTime = ServerTimeSyncer.getInstance().getLocalTime(System.currentTimeMillis())
                // This branch only ever sets bidInProgress to true; when stats are missing or the
                // time has reached userStats.f, the flag keeps its earlier value.
                if (userStats != null && currentTime < userStats.f) {
                    fragment.bidInProgress = true
                }
                fragment.checkFreeSubscription()
                // Offline and Wi-Fi matches set the see-cards button with false and return, so
                // updateSubscriptionView runs only for the other match types.
                if (fragment.matchType == GameData.MatchType.MATCH_OFFLINE ||
                    fragment.matchType == GameData.MatchType.MATCH_WIFI_CYRANIX
                ) {
                    fragment.setupSeeCardsButton(false)
                    return
                }
                fragment.updateSubscriptionView()
            }
            3 -> {
                if (fragment.activity == null || fragment.isStateSaved || fragment.playerInfoLayout == null ||
                    fragment.adImageView2 == null
                ) {
                    return
                }

                // Reads the layout's resting x before moving it, for example 300 with a side width
                // of 120.
                val finalX = fragment.playerInfoLayout!!.x.toInt()

                val playerInfoLayoutWidth = fragment.layoutInfoSide!!.width
                fragment.maxBids = finalX
                fragment.tableRotation = finalX

                // Shifts the layout right by the side panel width, 300 to 420 in that example, and
                // only then makes it visible, so it never appears at its resting position first.
                fragment.playerInfoLayout!!.x = (finalX + playerInfoLayoutWidth).toFloat()
                fragment.playerInfoLayout!!.visibility = View.VISIBLE
            }
            4 -> {
                // A pending bidSuccessListener takes priority over the activity and ad checks and
                // is always consumed here.
                if (fragment.activity == null || fragment.isLoadingAds || fragment.bidSuccessListener != null) {
                    if (fragment.bidSuccessListener != null) {
                        // The bid dialog is reopened only when none exists or the existing one is
                        // hidden, so a visible one is not shown twice.
                        if (fragment.bidDialog == null || !fragment.bidDialog!!.isVisible) {
                            fragment.showBidDialog(fragment.currentTrick, fragment.bidSuccessListener, fragment.bidPosition)
                        }
                        // Clearing the listener means a later run of this task only dismisses the
                        // bid dialog instead of reopening it.
                        fragment.bidSuccessListener = null
                    }
                    return
                }
                val makeABidDialog = fragment.activity?.supportFragmentManager
                    ?.findFragmentByTag("makeABidDialog")
                if (makeABidDialog != null && makeABidDialog is MakeABidDialog) {
                    if (fragment.activity != null && !fragment.isLoadingAds) {
                        try {
                            makeABidDialog.dismiss()
                        } catch (e: Exception) {
                            CommonUtil.logException(e)
                        }
                    }
                }
            }
            5 -> {
                // Switching needs a non-empty cached room id, a cached match id and a current room
                // id; without any of these nothing happens.
                if (fragment.context != null && Utilities.isNotEmptyOrNull(fragment.cachedRoomId) &&
                    fragment.cachedMatchId != null && fragment.getRoomId() != null) {
                    InvitedData.switchToMatch(fragment.getRoomId()!!)
                    // The toast appears only for a room whose invite was sent and not accepted.
                    // Clearing both cached ids afterwards keeps it from showing again.
                    if (!InvitedData.pendingInvites.contains(fragment.cachedRoomId) &&
                        InvitedData.invitedUsers.contains(fragment.cachedRoomId)
                    ) {
                        fragment.showToast(R.string.private_room_user_not_accept_toast_msg, fragment.cachedMatchId)
                        fragment.cachedMatchId = null
                        fragment.cachedRoomId = null
                    }
                }
            }
            6 -> {
                // Decrements first, so a count of 2 becomes 1 and restarts the round timer, while
                // 1 becomes 0 and, in an offline match only, ends with the resume dialog or ad.
                fragment.chatMessageCount--
                if (fragment.chatMessageCount == 0) {
                    if (fragment.matchType == GameData.MatchType.MATCH_OFFLINE) {
                        fragment.dismissScoreBoard()
                        fragment.dismissTeamScoreDialog()
                        // Setting -1 means later decrements give -2, -3 and so on, which match
                        // neither branch, so the resume path runs once.
                        fragment.chatMessageCount = -1

                        fragment.showResumeDialogOrAd(fragment.presenter!!.cancelListener)
                    }
                } else if (fragment.chatMessageCount > 0) {
                    fragment.startNextRoundTimer()
                }
            }
            7 -> {
                if (fragment.activity == null) {
                    return
                }

                fragment.saveGameState()
            }
            8 -> {
                // Plays the sound only when the fragment has a context and the stored preference
                // has sound on.
                if (fragment.context == null) {
                    return
                }

                if (!UserPreferences.getInstance(fragment.context!!).isSoundOn) {
                    return
                }

                SoundHandler.playSound(SoundHandler.spadesBrokenSound)
            }
            9 -> {
                fragment.chatContainer!!.bringToFront()
            }
            10 -> {
                // The shadow container is emptied before the presenter is asked for the
                // scoreboard, and only while the fragment is visible.
                if (fragment.context == null || !fragment.isVisible) {
                    return
                }

                fragment.bgShadowParent?.removeAllViews()
                fragment.presenter?.showScoreBoard(null, false)
            }
            11 -> {
                // Auto-presses the action button only in online-type matches where cards cannot
                // yet be seen and an invite is pending.
                if (fragment.canSeeCards || !fragment.isPendingInvite || fragment.activity == null ||
                    fragment.matchType == GameData.MatchType.MATCH_OFFLINE ||
                    fragment.matchType == GameData.MatchType.MATCH_WIFI_CYRANIX) {
                    return
                }

                fragment.actionButton!!.performClick()
            }
            12 -> {
                if (fragment.context == null) {
                    return
                }

                // The gift callout needs an attached game layer, an online match, unused new
                // gifts, a last played match id, no touch in progress and a 50 percent roll.
                if (fragment.context != null && fragment.gameLayer != null &&
                    !Storage.getInstance().hasUserUsedNewGifts() && fragment.isOnlineMatch() &&
                    CommonUtil.randomChance(50) &&
                    !fragment.actionDown && fragment.presenter != null &&
                    !TextUtils.isEmpty(Storage.getInstance().lastPlayedMatchId)
                ) {
                    val list = fragment.presenter!!.getBottomCards()
                    // Bottom card counts from 3 to 11 qualify; 2 or fewer, or 12 or more, skip the
                    // callout.
                    if (list != null && list.size > 2 && list.size < 12) {
                        var canSendNewGiftsBtn = true
                        var bidChangedGiftsObject: JSONObject? = null
                        val bidChangedGiftsData = Storage.getInstance().newGiftCallOutData
                        if (!TextUtils.isEmpty(bidChangedGiftsData)) {
                            try {
                                bidChangedGiftsObject = JSONObject(bidChangedGiftsData)
                                val matchKey = bidChangedGiftsObject.optString("matchKey")
                                var calloutCount = bidChangedGiftsObject.optInt("count")
                                // The stored count belongs to one match key; for a different match
                                // it is reset to 0 in the parsed object, so the later save writes
                                // 1.
                                if (matchKey != Storage.getInstance().lastPlayedMatchId) {
                                    calloutCount = 0
                                    bidChangedGiftsObject.put("count", calloutCount)
                                }
                                // At most three gift callouts per match
                                if (calloutCount >= 3) {
                                    canSendNewGiftsBtn = false
                                }
                            } catch (e: Exception) {
                                CommonUtil.logException(e)
                                // Stored data that cannot be parsed blocks the callout instead of
                                // resetting the count.
                                canSendNewGiftsBtn = false
                            }
                        }

                        if (canSendNewGiftsBtn) {
                            var randomPosition: Boolean
                            // In friends matches the callout goes left unless the left player's
                            // name contains "bot" in any case, then right; all other match types
                            // use the left side.
                            if (fragment.matchType == GameData.MatchType.MATCH_FRIENDS &&
                                fragment.presenter != null && fragment.presenter!!.getGameData() != null &&
                                fragment.presenter!!.getGameData().players != null) {
                                randomPosition = true
                                for (player in fragment.presenter!!.getGameData().players) {
                                    if (player.playerPosition == Player.PlayerPosition.PLAYER_LEFT) {
                                        if (player.name != null &&
                                            player.name.lowercase(Locale.getDefault()).contains("bot")) {
                                            randomPosition = false
                                        }
                                    }
                                }
                            } else {
                                randomPosition = true
                            }

                            val isPlayerLeft = fragment.gameLayer!!.showGiftCallout(
                                fragment.context,
                                if (randomPosition) Player.PlayerPosition.PLAYER_LEFT
                                else Player.PlayerPosition.PLAYER_RIGHT,
                                fragment.getString(R.string.send_new_gifts),
                                fragment.cardsOverlay
                            )
                            // The count advances only when showGiftCallout returns true, so a
                            // callout that was not published does not use up the allowance.
                            if (isPlayerLeft) {

                                val data = JSONObject()
                                try {
                                    data.put("matchKey", Storage.getInstance().lastPlayedMatchId)
                                    // With no stored object the count starts at 1; otherwise it is
                                    // the stored count plus one, so a stored count of 2 for the
                                    // same match becomes 3 and blocks further callouts.
                                    data.put("count", if (bidChangedGiftsObject == null) 1 else
                                        bidChangedGiftsObject.optInt("count") + 1)
                                    Storage.getInstance().newGiftCallOutData = data.toString()
                                } catch (e: JSONException) {
                                    CommonUtil.logException(e)
                                }
                            }
                        }
                    }
                }

                // This part runs after the gift section whether or not a callout was shown.
                if (fragment.isOfflineMatch()) {

                    if (fragment.presenter == null || fragment.presenter!!.getGameData() == null ||
                        fragment.presenter!!.getGameData().cardsListPlayerBottom == null) {
                        return
                    }
                    // The bottom hand size decides the move number below.
                    val playerBottomSize = fragment.presenter!!.getGameData().cardsListPlayerBottom.size
                    if (fragment.activity == null || !fragment.isAdded || !fragment.isVisible) {
                        return
                    }

                    // isChatVisible serves as a once-only guard here: it is set after the prompt
                    // is queued and stops later runs.
                    if (fragment.isChatVisible) {
                        return
                    }

                    // Moves are counted as 13 minus cards left, so 10 cards left is move 3; the
                    // prompt can fire only when that equals randomMoveNo and the phase equals
                    // randomRoundNo.
                    if (13 - playerBottomSize != fragment.randomMoveNo ||
                        fragment.gamePhase != fragment.randomRoundNo) {
                        return
                    }

                    // Stored settings for the offline-to-online prompt; these defaults apply without them
                    var dynamicMessageNo = 1
                    var onlineGamesThreshold = 3;
                    var offlineGamesThreshold = 7;
                    var multiplePulseCount = 2
                    var probability = 50

                    val data = Storage.getInstance().offlineToOnlineData
                    var offlineToOnlineData: JSONObject? = null
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            offlineToOnlineData = JSONObject(data)
                            // optInt gives 0 for a missing key, so a stored object without "prob"
                            // sets probability to 0 rather than keeping the default of 50.
                            dynamicMessageNo = offlineToOnlineData.optInt("msg")
                            onlineGamesThreshold = offlineToOnlineData.optInt("req_ong")
                            offlineGamesThreshold = offlineToOnlineData.optInt("req_offg")
                            multiplePulseCount = offlineToOnlineData.optInt("click_n")
                            probability = offlineToOnlineData.optInt("prob")
                        } catch (ex: Exception) {
                            ex.message
                            CommonUtil.logException(ex)
                        }
                    }

                    val cachedLobbyEntries= CommonUtil.loadBetRooms()
                    var betRoom: BetRoom? = null
                    if (cachedLobbyEntries != null && cachedLobbyEntries.size > 0) {
                        // After sorting, the first bet room is the one whose e is compared with
                        // the user's coins.
                        CommonUtil.sortBetRooms(cachedLobbyEntries)
                        betRoom = cachedLobbyEntries[0]
                    }

                    val userStats = Storage.getInstance().userStats
                    // The prompt needs message type 1 or 2, parsed stored settings, a bet room the
                    // user can cover, fewer online and enough offline games by the stats fields m
                    // and c, the shown-count under its limit and a visible activity.
                    if ((dynamicMessageNo == 1 || dynamicMessageNo == 2) &&
                        CommonUtil.randomChance(probability) &&
                        userStats != null && offlineToOnlineData != null && betRoom != null &&
                        userStats.getCoins() >= betRoom.e &&
                        userStats.m != null && userStats.m.p < onlineGamesThreshold &&
                        userStats.c != null && userStats.c.p >= offlineGamesThreshold &&
                        Storage.getInstance().countForShowingOfflineToOnlineNotification < multiplePulseCount &&
                        (fragment.activity as MainActivity).isActivityVisible) {
                        val inGameNotification: InGameNotification
                        if (dynamicMessageNo == 1) {
                            // Type 1 picks one of four icon ids at random and fills the message
                            // with a random name.
                            val notificationIds = arrayOf("1", "3", "6", "7")
                            val randomDynamicIconIndex = Random().nextInt(notificationIds.size)
                            val message = fragment.getString(R.string.oo_msg1, Utilities.getRandomName())
                            val action = fragment.getString(R.string.joinNow)
                            inGameNotification = InGameNotification(notificationIds[randomDynamicIconIndex], message, action)
                        } else {
                            val friendCoinsRange: String = fragment.getString(R.string.oo_msg2)
                            var minCoinsRange = 0
                            var maxCoinsRange = 0
                            // Only the hour of the device's local time is used.
                            val hoursOfDay = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date()).split(":").get(0).toInt()

                            // Hours 22 to 7 wrap around midnight and give 3000 to 5000, hours 8 to
                            // 10 give 5000 to 7000, and hours 11 to 21 give 7000 to 9000.
                            if (hoursOfDay >= 22 || hoursOfDay <= 7) {
                                minCoinsRange = 3000
                                maxCoinsRange = 5000
                            } else if (hoursOfDay >= 8 && hoursOfDay <= 10) {
                                minCoinsRange = 5000
                                maxCoinsRange = 7000
                            } else {
                                minCoinsRange = 7000
                                maxCoinsRange = 9000
                            }

                            // The bound is inclusive, so for 3000 to 5000 nextInt(2001) gives 0 to
                            // 2000, plus 3000.
                            val randomCoins = Random().nextInt(maxCoinsRange - minCoinsRange + 1) + minCoinsRange
                            // The coin number is put into the format string with an English
                            // locale, and the result is parsed as HTML.
                            val message = Html.fromHtml(String.format(Locale.ENGLISH, friendCoinsRange, randomCoins.toString()))
                            val action = fragment.getString(R.string.joinNow)
                            inGameNotification = InGameNotification(null, message, action)
                        }

                        val inGameNotificationAdapter = (fragment.activity as MainActivity).inGameNotificationAdapter
                        if (inGameNotificationAdapter != null) {
                            val notifications = inGameNotificationAdapter.notifications
                            // The notification goes at the end of the adapter's list, and the
                            // adapter is told about that one new last position.
                            notifications.add(inGameNotification)
                            inGameNotificationAdapter.notifyItemInserted(notifications.size - 1)
                        }
                        // Set even when no adapter exists, so the prompt is still not tried again.
                        fragment.isChatVisible = true
                    }
                }
            }
            13 -> {
                // The ready chest replays its animation every 4 s until isAnimating3 stops it.
                fragment.resetLottieAnimation()
                // The delayed action is posted again after each reset, which keeps the cycle
                // going.
                fragment.postDelayedAction()
            }
            14 -> {
                // Does nothing when multiplayer is null; the callbacks object is built with id 0.
                fragment.multiplayer?.fetchUsers(GameFragmentCallbacks(fragment, 0))
            }

            15 -> {
                // bidWinnerIndex and lastStatus are used directly as the view's x and y.
                fragment.autoPlayRoot!!.visibility = View.VISIBLE
                fragment.autoPlayRoot!!.x = fragment.bidWinnerIndex.toFloat()
                fragment.autoPlayRoot!!.y = fragment.lastStatus.toFloat()
            }
            else -> {
                // Made visible and invalidated before its width and height are read, which the
                // placement below depends on.
                fragment.statusText4!!.visibility = View.VISIBLE
                fragment.statusText4!!.invalidate()
                val parentWidth = fragment.autoPlayRoot!!.width.toFloat()
                val popupWidth = fragment.statusText4!!.width.toFloat()
                val popupHeight = fragment.statusText4!!.height.toFloat()
                // With bidWinnerIndex 100, popup width 80 and parent width 200, x is 100 minus 40
                // plus 100, which is 160.
                fragment.statusText4!!.x = (fragment.bidWinnerIndex -
                        popupWidth/2f) + parentWidth/2f
                // With lastStatus 500 and popup height 30, y is 470, so the popup sits one full
                // height above that point.
                fragment.statusText4!!.y = fragment.lastStatus - popupHeight * 1f
            }
        }
    }

}
