package com.nortalor.cyranix.views.game

import android.graphics.Bitmap
import android.widget.ImageView
import com.nortalor.cyranix.rdb.util.CommonUtil
import j8.b_2
import r0.a_2

/**
 * Sets a loaded bitmap on an ImageView as a drawable built from it.
 */
class AvatarBitmapTarget(
    private val fragment: GameFragment,
    view: ImageView,
    private val imageView: ImageView
) : b_2(view, 0) {
    override fun e(resource: Bitmap?) {
        // fragment.resources needs an attached fragment, so a detached one returns first.
        if (fragment.context == null || !fragment.isAdded) return
        try {
            val drawable =
                a_2(fragment.resources, resource)
            drawable.a()
            imageView.setImageDrawable(drawable)
        } catch (e: Exception) {
            CommonUtil.logException(e)
            e.printStackTrace()
        }
    }

    override fun f(data: Any?) {
        // A null result passes through to e; a non-Bitmap value throws here, outside e's try.
        val resource = data as Bitmap?
        e(resource)
    }
}
