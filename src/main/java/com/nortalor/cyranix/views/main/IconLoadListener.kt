/*
 * Glide request listener that sets up the fragment's floating icon from the given icon data once
 * its drawable has loaded.
 */
package com.nortalor.cyranix.views.main

import android.graphics.drawable.Drawable
import com.nortalor.cyranix.utils.FloatingIconData
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class IconLoadListener(private val fragment: LobbyFragment, private val icon: FloatingIconData) : RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        fragment.setupFloatingIcon(icon)
        // Returning false lets Glide still deliver the drawable to its target.
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // A failed load leaves the icon unset, and false keeps Glide's own failure handling.
        return false
    }
}
