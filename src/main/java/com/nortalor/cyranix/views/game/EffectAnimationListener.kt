/*
 * Runs when an image animation finishes. It hides the animated image, picks a Lottie view by the
 * player's seat position and an effect file by the seat key, and sizes the view by key. It then
 * posts an AnimationStartTask that carries the fragment, view, container, key, position and file
 * name. The view stays invisible until LottieCompositionCallback, reading that task's fields,
 * shows and plays it; LottieEndListener later hides it again and restores the avatar. An unknown
 * position or key leaves the view or the file null, and nothing is posted.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.nortalor.cyranix.R
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.views.game.models.Player

class EffectAnimationListener(
    private val fragment: GameFragment,
    private val imageView: ImageView,
    private val position: Player.PlayerPosition,
    private val container: RelativeLayout,
    private val seatKey: String?
) : CommonUtil.AnimationListener {
    override fun onFinished() {
        if (fragment.context == null) return
        imageView.visibility = View.GONE

        // Show animation effect
        var lottieFileName: String? = null
        var lottieView: LottieAnimationView? = null
        // With no root view no Lottie view is chosen, so the effect is skipped.
        if (fragment.rootView != null) {
            when (position) {
                Player.PlayerPosition.PLAYER_LEFT -> lottieView = fragment.rootView!!.findViewById(R.id.leftLottieView)
                Player.PlayerPosition.PLAYER_TOP -> lottieView = fragment.rootView!!.findViewById(R.id.topLottieView)
                Player.PlayerPosition.PLAYER_RIGHT -> lottieView = fragment.rootView!!.findViewById(R.id.rightLottieView)
                Player.PlayerPosition.PLAYER_BOTTOM -> lottieView = fragment.rootView!!.findViewById(R.id.bottomLottieView)
                else -> {}
            }
        }
        // Keys c14 to c19 each map to one effect file; a null or other key leaves the file null,
        // which skips the effect.
        if (seatKey != null) {
            when (seatKey) {
                "c14" -> lottieFileName = "poop.json"
                "c15" -> lottieFileName = "paint_spray.json"
                "c16" -> lottieFileName = "knife.json"
                "c17" -> lottieFileName = "bucket_water.json"
                "c18" -> lottieFileName = "boxing_gloves.json"
                "c19" -> lottieFileName = "chain_saw.json"
                else -> {}
            }
        }
        if (fragment.context != null && lottieView != null && lottieFileName != null) {
            val dimension: Float
            // Width and height both take this size; for example, key c16 gets dp250 and key c19
            // gets dp180.
            dimension = when (seatKey) {
                "c14", "c18" -> fragment.resources.getDimension(R.dimen.dp130)
                "c15", "c16", "c17" -> fragment.resources.getDimension(
                    R.dimen.dp250
                )

                "c19" -> fragment.resources.getDimension(R.dimen.dp180)
                else -> fragment.resources.getDimension(R.dimen.dp130)
            }
            val currentSize = dimension.toInt()
            val params = lottieView.layoutParams
            params.width = currentSize
            params.height = currentSize
            lottieView.layoutParams = params
            lottieView.visibility = View.INVISIBLE // It will be shown after decode
            // Posting runs the task on the view's message queue after the current work, so the
            // size and visibility changes above are set first.
            lottieView.post(
                AnimationStartTask(
                    fragment,
                    lottieView,
                    container,
                    seatKey,
                    position,
                    lottieFileName
                )
            )
        }
        // When lottie animation ends, avatar image view should show
    }
}
