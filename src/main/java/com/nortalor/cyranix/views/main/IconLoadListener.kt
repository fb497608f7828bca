package com.nortalor.cyranix.views.main

import android.graphics.drawable.Drawable
import com.nortalor.cyranix.utils.FloatingIconData
import com.bumptech.glide.load.engine.GlideException
import i8.g_2

internal class IconLoadListener(private val fragment: LobbyFragment, private val icon: FloatingIconData) : g_2 {

    /**
     * The icon is updated on success whatever the drawable is. Load failures do nothing.
     */
    override fun e(resource: Any?, dataSource: Any?) {
        val drawable = resource as Drawable?
        fragment.updateFloatingIcon(icon)
    }

    override fun f(e: GlideException?, model: Any?) {
    }
}
