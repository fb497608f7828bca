package app.tracking

import android.view.View
import app.crash.CrashShield
import com.facebook.appevents.codeless.internal.EventBinding
import java.lang.ref.WeakReference

/**
 * Click listener that runs the view's previous listener, then hands the
 * bound event and both views to [CodelessEventHandler].
 */
class CodelessClickListener : View.OnClickListener {

    var originalListener: View.OnClickListener? = null
    var eventBinding: EventBinding? = null
    var targetViewRef: WeakReference<View?>? = null
    var hostViewRef: WeakReference<View?>? = null
    var listenerAttached = false

    override fun onClick(v: View) {
        // While CrashShield marks this listener as crashing, a click skips the previous listener
        // too.
        if (CrashShield.isObjectCrashing(this)) return
        try {
            // Run the previous listener first
            originalListener?.onClick(v)

            // Both refs must be set before the first click. Otherwise !! throws, and the catch
            // below handles it.
            val targetView = targetViewRef!!.get()
            val hostView = hostViewRef!!.get()
            // If either weakly held view has been collected, the event is dropped after the
            // previous listener has run.
            if (targetView == null || hostView == null) return

            CodelessEventHandler.handleEvent(eventBinding!!, targetView, hostView)
        } catch (th: Throwable) {
            CrashShield.handleThrowable(this, th)
        }
    }
}
