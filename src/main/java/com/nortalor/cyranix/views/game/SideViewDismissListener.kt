/*
 * Handles dismissal of the multiplayer game-info side view. It slides the stats root left by its
 * side width over 150 ms, and SideViewAnimationEndListener then removes the panel from its parent.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.R
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.views.dialogs.MultiPlayerGameInfoSideView

class SideViewDismissListener(private val tutorial: GameTutorial) :
    MultiPlayerGameInfoSideView.EventListener {

    override fun onDismiss() {
        val gameInfoView = tutorial.statsView
        if (gameInfoView == null || tutorial.context == null) {
            return
        }
        val endListener = SideViewAnimationEndListener(tutorial)
        val statsRoot: View? = gameInfoView.findViewById(R.id.rl_root_dialog_stats3)
        // When no stats root is found, the width is 0 and no animation runs, so the panel is never
        // removed.
        val sideWidth = if (statsRoot != null) {
            statsRoot.context.resources.getDimension(R.dimen.dialog_stats_side_w)
        } else {
            0F
        }
        // Slide the stats panel out to the left before removing it.
        if (statsRoot != null) {
            // Example: a side width of 300 px moves x from 0 to -300 while y stays at 0.
            AnimationUtil.translateView(statsRoot, 0F, -sideWidth, 0F, 0F, 150L, endListener)
        }
    }
}
