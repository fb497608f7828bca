/*
 * Glide target that receives the bitmap for one view but sets it, as a circular
 * RoundedBitmapDrawable, on the separately passed imageView.
 */
package com.nortalor.cyranix.views.game

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.nortalor.cyranix.rdb.util.CommonUtil

/**
 * Sets a loaded bitmap on an ImageView as a drawable built from it.
 */
class PrimaryAdIconTarget(
    private val fragment: GameFragment,
    view: ImageView,
    private val imageView: ImageView
) : BitmapImageViewTarget(view) {
    override fun setResource(resource: Bitmap?) {
        // A detached fragment cannot supply resources for the drawable, so the bitmap is dropped.
        if (fragment.context == null || !fragment.isAdded) return
        try {
            val drawable =
                RoundedBitmapDrawableFactory.create(fragment.resources, resource)
            drawable.isCircular = true
            imageView.setImageDrawable(drawable)
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }
}
