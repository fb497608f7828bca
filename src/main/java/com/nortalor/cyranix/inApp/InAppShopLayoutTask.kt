/*
 * Runs one of two UI jobs on an InAppShopFragment, picked by mode: 0 resizes the shop grid to the
 * list width, and any other value resets the see-cards hint.
 */
package com.nortalor.cyranix.inApp

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.nortalor.cyranix.R
import kotlin.math.max

class InAppShopLayoutTask(val fragment: InAppShopFragment, val mode: Int):Runnable {
    override fun run() {
        when (mode){
            0->{
                if (!fragment.isAdded) return

                //re adjust the grid
                with(fragment.binding){
                    val width = recyclerView.width
                    val colWidth = recyclerView.resources.getDimensionPixelSize(R.dimen._120sdp)
                    // The column count is how many fixed-width cells fit, never under one: 1080 px
                    // over 360 px gives 3, and a width of 0 gives 1.
                    val cols = max(1, width / colWidth)

                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, cols)
                }
            }
            else->{
                with(fragment.binding){
                    layoutSeeCardsHint.root.isVisible = false
                    layoutSeeCardsHint.root.alpha = 1f
                    layoutSeeCardsHint.root.scaleX = 1f
                    layoutSeeCardsHint.root.scaleY = 1f
                    layoutSeeCardsHint.root.setOnClickListener(null)
                    layoutSeeCardsHint.parentCardDetails.setBackgroundResource(0)
                }
            }
        }
    }
}
