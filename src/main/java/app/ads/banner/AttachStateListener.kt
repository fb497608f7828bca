package app.ads.banner

import android.view.View

/** A banner refreshes only while its view is attached to a window. */
class AttachStateListener(private val task: BannerRefreshTask) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        task.resume("attached")
    }

    override fun onViewDetachedFromWindow(v: View) {
        task.pause("detached")
    }
}
