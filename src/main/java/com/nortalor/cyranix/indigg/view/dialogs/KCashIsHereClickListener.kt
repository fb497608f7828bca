/*
 * Handles taps on the KCash popup, and the type given at construction picks the action. Type 0
 * sends a pixel event and then calls dismissLater. Type 1 opens a fixed link in a view activity.
 * Any other value only calls dismissLater.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.analytics.IndiggAnalyticsUseCases

class KCashIsHereClickListener(
    private val popup: KCashIsHerePopup,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The pixel event is sent only when both the activity and its display metrics are
                // present, but dismissLater runs either way.
                popup.activity?.also { activity ->
                    popup.resources?.displayMetrics?.also {
                        IndiggAnalyticsUseCases(activity).sendPixelEvent(
                            "tournament_start_kcash_bonus_before_otp_val_dialog",
                            Storage.getInstance().userID,
                            "YOUR_KCASH_DIALOG_PIXEL_ID",
                            activity,
                            it
                        )
                    }
                }
                popup.dismissLater()
            }
            1 -> {
                val url = "https://rewards.example/kcash-faqs/"
                val activity = popup.activity
                // Only http and https links reach the view intent; for any other link a toast is
                // shown and the tap ends.
                if (!url.startsWith("https://") && !url.startsWith("http://")) {
                    Toast.makeText(activity, "Invalid Url", Toast.LENGTH_SHORT).show()
                    return
                }
                val openUrlIntent = Intent(Intent.ACTION_VIEW)
                openUrlIntent.data = Uri.parse(url)
                // If the popup has no activity, nothing is started.
                activity?.startActivity(openUrlIntent)
            }
            else -> {
                popup.dismissLater()
            }
        }
    }
}
