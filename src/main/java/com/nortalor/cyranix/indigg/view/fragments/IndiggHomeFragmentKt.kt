/*
 * Gives a view a pill-shaped outline by rounding its full bounds with a 1000 dp corner radius,
 * converted to pixels for the fragment's screen density.
 */
package com.nortalor.cyranix.indigg.view.fragments

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class WalletOutlineProvider(
    private val fragment: IndiggHomeFragment,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // A radius far larger than the view gives fully rounded ends.
        val radius = fragment.requireContext().dpToPxHome(1000)
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}

/**
 * Truncates toward zero, e.g. 1000 dp at density 2.75 gives 2750 px.
 */
private fun Context.dpToPxHome(dp: Int): Int =
    (dp * resources.displayMetrics.density).toInt()
