package app.tracking

import android.view.View
import java.lang.ref.WeakReference

/**
 * Weakly held view paired with its view-map key.
 */
class MappedView(view: View, val viewMapKey: String) {

    val viewRef = WeakReference<View?>(view)

    /**
     * Returns null once the view has been garbage collected.
     */
    fun getView(): View? = viewRef.get()
}
