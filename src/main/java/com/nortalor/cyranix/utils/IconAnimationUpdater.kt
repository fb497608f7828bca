package com.nortalor.cyranix.utils

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView

/**
 * Animates a group of icons on each animator frame. During the early part of the animation each
 * view shrinks from 1.3 scale and moves from its start offset along its end offset. After that,
 * the listener stops the animator and gives every view its own fade-out animation. views,
 * startOffsets, endOffsets and delays are all read by the same index, so each array must be at
 * least as long as views.
 */
class IconAnimationUpdater(
    private val views: Array<AppCompatImageView>,
    private val startOffsets: Array<Pair<Float, Float>>,
    private val endOffsets: Array<Pair<Float, Float>>,
    private val offsetX: Int,
    private val delays: Array<Int>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Maps progress 0 to -0.3 and progress 1 to 1.0.
        val fraction = animator.animatedFraction * 1.3f - 0.3f

        // This branch holds while animatedFraction is below about 0.192, which is 0.25 / 1.3. At
        // 0.1, fraction is -0.17, scale is 1.27 and x is the start offset plus 0.13 times the end
        // offset.
        if (fraction < -0.05f) {
            views.forEachIndexed { index, imageView ->
                imageView?.let {
                    it.scaleX = 1.3f - animator.animatedFraction * 0.3f
                    it.scaleY = 1.3f - animator.animatedFraction * 0.3f

                    it.x = startOffsets[index].first + fraction.plus(0.3f) * (endOffsets[index].first)
                    it.y = startOffsets[index].second + fraction.plus(0.5f) * (endOffsets[index].second)
                }
            }
        } else {
            // Removing the listeners before cancel keeps this method from running again.
            animator.removeAllUpdateListeners()
            animator.cancel()
            // Each icon moves to x = 0.8 * offsetX and y = 10, fades out and shrinks to 0.6 scale.
            // The duration is 500 ms plus that icon's delay, so a delay of 200 gives 700 ms.
            views.forEachIndexed { index, imageView ->
                imageView?.animate()
                    ?.x(offsetX * 0.8f)
                    ?.y(10f)
                    ?.alpha(0f)
                    ?.setDuration(500 + delays[index]!!.toLong())
                    ?.scaleX(0.6f)
                    ?.scaleY(0.6f)
                    ?.setInterpolator(AccelerateInterpolator())
                    ?.start()
            }
        }
    }
}
