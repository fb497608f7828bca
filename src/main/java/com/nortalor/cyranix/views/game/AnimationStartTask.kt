/*
 * Places a Lottie animation view beside a player's seat, then loads the named animation into it.
 * run reads the seat's window location and both views' sizes. It picks an offset by seatKey and,
 * for most keys, by whether the player sits on the right, then writes x and y. The loaded
 * composition goes to LottieCompositionCallback along with this task. Sizes are read when run
 * executes, so the offsets only mean something once both views are laid out.
 */
package com.nortalor.cyranix.views.game

import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.nortalor.cyranix.R
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.views.game.models.Player

class AnimationStartTask(
    val fragment: GameFragment,
    val animationView: LottieAnimationView,
    val seatLayout: RelativeLayout,
    val seatKey: String?,
    val playerPosition: Player.PlayerPosition?,
    val animationName: String?
) : Runnable {

    /**
     * Sets the position of the view depending on where the seat is located
     */
    override fun run() {
        // Without a context the fragment's resources and the asset loader can't be used, so a
        // detached fragment ends the task with no placement and no load.
        if(fragment.context == null){
            return
        }

        // A null or unlisted seatKey keeps these zeros and puts the view at the origin.
        val xy = intArrayOf(0, 0)
        when(seatKey) {
            "c14" -> {
                val newPosition = CommonUtil.getCenteredPosition(animationView, seatLayout)
                xy[0] = newPosition[0]
                // The y from CommonUtil.getCenteredPosition is raised by dp15 and truncated to
                // whole pixels.
                xy[1] = (newPosition[1] - fragment.resources.getDimension(R.dimen.dp15)).toInt()
            }

            "c15" -> {
                val location = IntArray(2)
                seatLayout.getLocationInWindow(location)

                // Players on the right side get the animation placed on the other side of the seat
                if (playerPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                    // The animation's right edge lands dp40 past the seat's right edge; otherwise
                    // its left edge lands dp40 before the seat's left edge.
                    xy[0] = (location[0] - animationView.width + seatLayout.width + fragment.resources.getDimension(R.dimen.dp40)).toInt()
                }
                else {
                    xy[0] = (location[0] - fragment.resources.getDimension(R.dimen.dp40)).toInt()
                }

                // Centres vertically with integer division: a seat at y 200 with height 60 and an
                // animation 40 high give 200 + 30 - 20 = 210.
                xy[1] = location[1] + seatLayout.height / 2 - animationView.height / 2
            }

            "c16" -> {
                val location = IntArray(2)
                seatLayout.getLocationInWindow(location)

                if (playerPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                    // The right edge sits dp8 left of the seat's horizontal centre; for other
                    // players the left edge sits dp8 right of it.
                    xy[0] = (location[0] - animationView.width + seatLayout.width / 2 - fragment.resources.getDimension(R.dimen.dp8)).toInt()
                }
                else {
                    xy[0] = (location[0] + seatLayout.width / 2 + fragment.resources.getDimension(R.dimen.dp8)).toInt()
                }
                xy[1] = location[1] + seatLayout.height / 2 - animationView.height / 2
            }

            "c17" -> {
                val location = IntArray(2)
                seatLayout.getLocationInWindow(location)

                if (playerPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                    // The right edge ends half a seat width plus dp10 past the seat's right edge;
                    // other players get the mirror of this on the left.
                    xy[0] = (location[0] + seatLayout.width - animationView.width + seatLayout.width / 2 + fragment.resources.getDimension(R.dimen.dp10)).toInt()
                }
                else {
                    xy[0] = (location[0] - seatLayout.width / 2 - fragment.resources.getDimension(R.dimen.dp10)).toInt()
                }

                xy[1] = location[1] + seatLayout.height / 2 - animationView.height / 2
            }

            "c18" -> {
                val loc = IntArray(2)
                seatLayout.getLocationInWindow(loc)
                // Centred for every player: a seat at x 100 with width 80 and an animation 40 wide
                // give 100 + 40 - 20 = 120.
                xy[0] = loc[0] + seatLayout.width / 2 - animationView.width / 2
                xy[1] = loc[1] + seatLayout.height / 2 - animationView.height / 2
            }

            "c19" -> {
                val loc = IntArray(2)
                seatLayout.getLocationInWindow(loc)
                if (playerPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                    xy[0] = (loc[0] + seatLayout.width - animationView.width + seatLayout.width / 2)
                }
                else {
                    xy[0] = (loc[0] - seatLayout.width / 2)
                }
                // Same sides as c17 without the dp10 gap, lifted dp20 above the vertical centre.
                xy[1] = (loc[1] + seatLayout.height / 2 - animationView.height / 2 - fragment.resources.getDimension(R.dimen.dp20)).toInt()
            }
        }
        animationView.x = xy[0].toFloat()
        animationView.y = xy[1].toFloat()


        // Load the animation and attach the result and failure listeners
        LottieCompositionFactory.fromAsset(fragment.context, animationName)
            .addListener(LottieCompositionCallback(this))
            .addFailureListener {}
    }
}
