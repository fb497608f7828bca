/*
 * Hides the soft keyboard for an activity and clears its current focus. A null activity or a
 * missing InputMethodManager returns early, and any exception is swallowed.
 */
package com.nortalor.cyranix.ads

import android.app.Activity
import android.view.inputmethod.InputMethodManager

object AdImeUtil {

    @JvmStatic
    fun hideIme(activity: Activity?) {
        try {
            val act = activity ?: return
            val imm = act.getSystemService(Activity.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
            val focused = act.currentFocus
            // With nothing focused, this falls back to the decor view's window token, because
            // hiding the keyboard needs some window token.
            val token = focused?.windowToken ?: act.window?.decorView?.windowToken
            if (token != null) {
                imm.hideSoftInputFromWindow(token, 0)
            }
            act.currentFocus?.clearFocus()
        } catch (_: Exception) {
        }
    }
}
