package com.nortalor.cyranix.utils

import android.content.res.Resources

/**
 * The display size in pixels, read from the system resources so no context is needed.
 */
object ScreenDimensions {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
