/*
 * Answers the current-game stats dialog on behalf of GameFragment. Chat-toggle and block callbacks
 * share one pattern. Enabling clears the saved mute state, calls runInBackground on the host
 * MainActivity and closes all dialogs. Disabling shows the block dialog. Invites go to
 * onPlayerSelected, and dismissal closes the stats view. Every handler but onDismiss returns early
 * when the fragment has no context or isn't added.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.dialogs.CurrentGameStatsView
import com.nortalor.cyranix.views.game.models.Player

/**
 * Listener class for GameFragment to handle result/stats dialog
 */
class GameFragmentStatsListener(
    val fragment: GameFragment,
    val player: Player?
) : CurrentGameStatsView.CurrGameStatsListener {

    override fun onChatToggle(playerUid: String?, enable: Boolean) {
        // The cast to MainActivity and the dialog calls below need an attached fragment.
        if(fragment.context == null || !fragment.isAdded){
            return
        }
        if (enable) {
            GameFragment.saveMuteState(fragment, playerUid, false)
            (fragment.context as MainActivity).runInBackground()
            fragment.dismissAllDialogs()
        }
        else {
            // The block dialog appears only when this listener was built with a non-null player;
            // otherwise disabling does nothing.
            val foundPlayer = player
            if (foundPlayer != null) {
                foundPlayer.playerSeq
                GameFragment.showChatBlockDialog(fragment, playerUid)
            }
        }
    }

    override fun onBlockUser(playerUid: String?, unBlock: Boolean) {
        if(fragment.context == null || !fragment.isAdded){
            return
        }
        // Unblocking takes the same steps as enabling chat in onChatToggle.
        if (unBlock) {
            GameFragment.saveMuteState(fragment, playerUid, false)
            (fragment.context as MainActivity).runInBackground()
            fragment.dismissAllDialogs()
        }
        else {
            val foundPlayer = player
            if (foundPlayer != null) {
                foundPlayer.playerSeq
                GameFragment.showChatBlockDialog(fragment, playerUid)
            }
        }
    }

    override fun onInviteUser(playerPos: Player.PlayerPosition?, userId: String?) {
        if(fragment.context == null || !fragment.isAdded){
            return
        }
        fragment.onPlayerSelected(playerPos, userId)
    }

    override fun onDismiss() {
        try {
            // Skipped while isLoadingAds is true, which leaves gameStatsView set. Clearing it
            // after dismiss makes a repeat call do nothing.
            if (fragment.gameStatsView != null && fragment.activity != null && !fragment.isLoadingAds) {
                fragment.gameStatsView!!.dismiss()
                fragment.gameStatsView = null
            }
        }
        catch (e: Exception) {
            // Exceptions from dismissing are logged and not rethrown.
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }
}
