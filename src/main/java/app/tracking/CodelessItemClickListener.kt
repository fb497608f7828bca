package app.tracking

import android.view.View
import android.widget.AdapterView
import com.facebook.appevents.codeless.internal.EventBinding
import java.lang.ref.WeakReference

/**
 * Item click listener that runs the container's previous listener, then hands
 * the bound event and both views to [CodelessEventHandler].
 */
class CodelessItemClickListener : AdapterView.OnItemClickListener {

    var originalListener: AdapterView.OnItemClickListener? = null
    var eventBinding: EventBinding? = null
    var targetViewRef: WeakReference<View?>? = null
    var hostViewRef: WeakReference<AdapterView<*>?>? = null
    var listenerAttached = false

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View,
        position: Int,
        id: Long,
    ) {
        // Run the previous listener first
        originalListener?.onItemClick(parent, view, position, id)

        // The refs and eventBinding must be set before the first click. Unlike the click listener,
        // nothing here catches what !! throws.
        val targetView = targetViewRef!!.get()
        val hostView = hostViewRef!!.get()
        // If either weakly held view has been collected, the event is dropped after the previous
        // listener has run.
        if (targetView == null || hostView == null) return

        CodelessEventHandler.handleEvent(eventBinding!!, targetView, hostView)
    }
}
