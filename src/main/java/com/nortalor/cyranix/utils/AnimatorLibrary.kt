/*
 * Creates eighteen coin images over a parent view group and animates them. startCoinAnimation
 * clears earlier image views, places the coins at fixed offsets around a base point set by the
 * screen size, and passes them to animateCoins. animateCoins records each coin's start position,
 * its distance to the screen center and a random value, then hands these to an
 * IconAnimationUpdater that one ValueAnimator drives.
 */
package com.nortalor.cyranix.utils

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.nortalor.cyranix.R
import kotlin.random.Random
import numeric.percentOf

object AnimatorLibrary {
    /**
     * The screen dimensions are read on first use and kept for the life of the object, so later
     * size changes are not picked up.
     */
    private val screenWidth by lazy { ScreenDimensions.getScreenWidth() }
    private val screenHeight by lazy { ScreenDimensions.getScreenHeight() }

    @JvmStatic
    fun startCoinAnimation(parent: ViewGroup, duration: Long, coinValue: Int) {
        try {
            // Remove existing image views
            parent.children.toList().forEach {
                if (it is AppCompatImageView)
                    parent.removeView(it)
            }
            // Coin size is a tenth of the screen height
            val coinSize = screenHeight / 10

            // There are eighteen offset pairs, one for each coin, and all are scaled from the
            // screen width. The list size must match the array built below.
            val initialPoints = listOf(
                percentOf(screenWidth, 0f, 100f) to percentOf(screenWidth, 20.462963f, 100f),
                percentOf(screenWidth, 26.296297f, 100f) to percentOf(screenWidth, 29.166666f, 100f),
                percentOf(screenWidth, 42.407406f, 100f) to percentOf(screenWidth, 17.037037f, 100f),
                percentOf(screenWidth, 11.944445f, 100f) to percentOf(screenWidth, 0f, 100f),
                percentOf(screenWidth, 29.722221f, 100f) to percentOf(screenWidth, 2.4074075f, 100f),
                percentOf(screenWidth, 18.24074f, 100f) to percentOf(screenWidth, 6.6666665f, 100f),
                percentOf(screenWidth, 8.981482f, 100f) to percentOf(screenWidth, 14.074074f, 100f),
                percentOf(screenWidth, 32.314816f, 100f) to percentOf(screenWidth, 11.481482f, 100f),
                percentOf(screenWidth, 32.685184f, 100f) to percentOf(screenWidth, 18.148148f, 100f),
                percentOf(screenWidth, 16.666666f, 100f) to percentOf(screenWidth, 13.148149f, 100f),
                percentOf(screenWidth, 11.111111f, 100f) to percentOf(screenWidth, 22.777779f, 100f),
                percentOf(screenWidth, 24.722221f, 100f) to percentOf(screenWidth, 8.611111f, 100f),
                percentOf(screenWidth, 20.462963f, 100f) to percentOf(screenWidth, 17.777779f, 100f),
                percentOf(screenWidth, 24.907408f, 100f) to percentOf(screenWidth, 19.537037f, 100f),
                percentOf(screenWidth, 16.296297f, 100f) to percentOf(screenWidth, 26.111110f, 100f),
                percentOf(screenWidth, 8.611111f, 100f) to percentOf(screenWidth, 28.703703f, 100f),
                percentOf(screenWidth, 16.759260f, 100f) to percentOf(screenWidth, 38.425926f, 100f),
                percentOf(screenWidth, 35.74074f, 100f) to percentOf(screenWidth, 28.055555f, 100f)
            )
            // This counter is shared and advances once per coin, after y reads it, so each coin
            // takes its x and y from the same pair.
            var index = 0
            val views: Array<AppCompatImageView> = Array(18) {
                AppCompatImageView(parent.context).apply {
                    setImageResource(R.drawable.coin)
                    layoutParams = ViewGroup.LayoutParams(coinSize, coinSize)
                    // For example, on a 1080 by 1920 screen the base point is 324 across and 768
                    // down, and coinSize is 192.
                    x = (screenWidth * 0.3f) + (initialPoints[index].first)
                    y = (screenHeight * 0.4f) + (initialPoints[index++].second)
                    parent.addView(this, this.layoutParams)
                }
            }

            animateCoins(views, duration, coinValue)
        } catch (e: Exception) {

        }
    }

    private fun animateCoins(views: Array<AppCompatImageView>, duration: Long, coinValue: Int) {
        val valueX = (coinValue * 0.75f)
        val valueY = 10f
        // This is the distance from each coin's start to the screen center. For example, a coin at
        // x 324 on a 1080-wide screen gets 540 - 324 = 216.
        val translationData =
            Array(views.size) {
                ((screenWidth / 2f) - views[it].x) to ((screenHeight / 2f) - views[it].y)
            }
        val finalTransformData = Array(views.size) {
            (valueX - translationData[it].first) to
                    (valueY - translationData[it].second)
        }
        // One random integer from 0 to 199 is drawn for each coin and handed to the updater.
        val randomValuesForPartialCoins = Array(views.size) {
            Random.nextInt(0, 200)
        }
        // Start positions are captured here, before any frame moves the views.
        val initialCoinTransform = Array(views.size) {
            views[it].x to views[it].y
        }
        // The animation runs once from 0.4 to 1.0 over the given duration, easing in and out, and
        // calls the updater on each frame.
        val valueAnimator = ValueAnimator.ofFloat(0.4f, 1.0f)
        valueAnimator.addUpdateListener(
            IconAnimationUpdater(
                views,
                initialCoinTransform,
                translationData,
                coinValue,
                randomValuesForPartialCoins
            )
        )
        valueAnimator.duration = duration
        valueAnimator.repeatCount = 0
        valueAnimator.interpolator = AccelerateDecelerateInterpolator()
        valueAnimator.start()
    }
}
