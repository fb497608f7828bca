/*
 * Receives the decoded Lottie composition for an AnimationStartTask and plays it on that task's
 * view. It resets rotation and mirrors some effects depending on the seat. It then makes the view
 * visible, registers a LottieEndListener for cleanup on completion, starts playback and plays the
 * matching sound when sound is on. A detached fragment or a null composition stops it before the
 * view changes, so the view stays invisible.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.game.models.Player
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener

class LottieCompositionCallback(val parentTask: AnimationStartTask) : LottieListener<LottieComposition> {
    override fun onResult(result: LottieComposition?) {
        val composition = result
        val fragment: GameFragment = parentTask.fragment
        val seatKey: String? = parentTask.seatKey
        val animationView = parentTask.animationView
        if (fragment.context == null || composition == null) return
        // Each position's Lottie view is reused across effects, so a mirror left by an earlier
        // effect is cleared before the new one is applied.
        animationView.rotation = 0.0f
        animationView.rotationY = 0.0f
        val playerPosition = parentTask.playerPosition
        if (seatKey != null) {
            // c15 and c16 are mirrored only at the right seat, c17 and c19 at every other seat;
            // for example, c17 on PLAYER_LEFT gets rotationY 180, and c14 and c18 are never
            // mirrored.
            when (seatKey) {
                "c15", "c16" -> if (playerPosition == Player.PlayerPosition.PLAYER_RIGHT) {
                    animationView.rotationY = 180.0f
                }

                "c17", "c19" -> if (playerPosition != Player.PlayerPosition.PLAYER_RIGHT) {
                    animationView.rotationY = 180.0f
                }

                else -> {}
            }
        }
        animationView.visibility = View.VISIBLE
        animationView.setComposition(composition)
        // The listener is attached before playAnimation so the end event reaches
        // LottieEndListener, which removes all listeners when it fires.
        animationView.addAnimatorListener(LottieEndListener(this))
        animationView.playAnimation()
        if (seatKey != null) {
            // Each key from c14 to c19 has its own sound, played only while the fragment is
            // attached and the user's preference has sound on.
            when (seatKey) {
                "c14" -> if (fragment.context != null && UserPreferences.getInstance(
                        fragment.context
                    ).isSoundOn()
                ) SoundHandler.playSound(SoundHandler.poopSound)

                "c15" -> if (fragment.context != null && UserPreferences.getInstance(
                        fragment.context
                    ).isSoundOn()
                ) SoundHandler.playSound(SoundHandler.paintSpraySound)

                "c16" -> if (fragment.context != null && UserPreferences.getInstance(
                        fragment.context
                    ).isSoundOn()
                ) SoundHandler.playSound(SoundHandler.knifeSound)

                "c17" -> if (fragment.context != null && UserPreferences.getInstance(
                        fragment.context
                    ).isSoundOn()
                ) SoundHandler.playSound(SoundHandler.waterBucketSound)

                "c18" -> if (fragment.context != null && UserPreferences.getInstance(
                        fragment.context
                    ).isSoundOn()
                ) SoundHandler.playSound(SoundHandler.boxingSound)

                "c19" -> if (fragment.context != null && UserPreferences.getInstance(
                        fragment.context
                    ).isSoundOn()
                ) SoundHandler.playSound(SoundHandler.chainsawSound)
                else -> {}
            }
        }
    }
}
