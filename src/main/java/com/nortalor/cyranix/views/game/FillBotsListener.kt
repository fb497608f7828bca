/*
 * Handles a compound button on the fragment's overlay, showing the start-game controls with an
 * emphasis animation when it is checked and hiding them otherwise, based on the playerCount fixed
 * at construction.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.utils.AnimationUtil

internal class FillBotsListener(
    private val fragment: GameFragment,
    private val playerCount: Int,
    private val bottomButton: TextView
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        // With four or more players the toggle does nothing, so the controls keep their current
        // state.
        if (playerCount >= 4) {
            return
        }
        val overlay: View = fragment.overlayView!!
        // Start is offered only when the button is checked and at least two players are present;
        // for example, playerCount 1 with the button checked falls to the hide branch.
        if (b && playerCount >= 2) {
            bottomButton.visibility = View.VISIBLE
            val emphasisButton = overlay.findViewById<View>(R.id.startGameParent)
            emphasisButton.visibility = View.VISIBLE
            AnimationUtil.startEmphasis(
                emphasisButton,
                overlay.findViewById(R.id.emphasisParent),
                overlay.findViewById(R.id.emphasisShine)
            )
        } else {
            val emphasisButton = overlay.findViewById<View>(R.id.startGameParent)
            val emphasisLightView = overlay.findViewById<View>(R.id.emphasisParent)
            val emphasisShine = overlay.findViewById<View>(R.id.emphasisShine)
            // Animations are cleared and detached on all three emphasis views so the running
            // emphasis stops before the button is hidden.
            emphasisButton.clearAnimation()
            emphasisLightView.clearAnimation()
            emphasisShine.clearAnimation()
            emphasisButton.animation = null
            emphasisLightView.animation = null
            emphasisShine.animation = null
            emphasisButton.visibility = View.GONE
            bottomButton.visibility = View.GONE
        }
    }
}
