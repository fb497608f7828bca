package com.nortalor.cyranix.utils

import android.view.View
import android.view.ViewGroup

/**
 * Read on first access only, so later screen size changes are not seen.
 */
private val screenWidth by lazy { ScreenDimensions.getScreenWidth() }
private val screenHeight by lazy { ScreenDimensions.getScreenHeight() }

/**
 * The child views of this group, in index order.
 */
val ViewGroup.children: Sequence<View>
    get() = ViewGroupChildren(this)
