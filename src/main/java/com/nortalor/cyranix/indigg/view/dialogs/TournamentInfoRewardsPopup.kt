/*
 * Shows a dialog about tournament rewards that cannot be cancelled and has an action button and a
 * close icon. Tapping the action calls callBack.onAction and then dismisses the popup; tapping the
 * close icon only dismisses it. onStart sets the window width and sends an analytics pixel event,
 * and onDismiss clears the callback.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.analytics.IndiggAnalyticsUseCases

class TournamentInfoRewardsPopup : DialogFragment() {
    @JvmField
    var callBack: TournamentInfoRewardsCallBack? = null

    private lateinit var btnRewardsInfoActionId: Button
    private lateinit var btnRewardsInfoCloseActionId: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.fullscreeendialog_1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setDimAmount(0.75f)
        val view = inflater.inflate(R.layout.dlg_indigg_tournament_kcash_info_rewards, container, false)!!

        btnRewardsInfoActionId = view.findViewById(R.id.btnRewardsInfoActionId)
        btnRewardsInfoCloseActionId = view.findViewById(R.id.btnRewardsInfoCloseActionId)

        // The callback runs before dismiss, while the popup is still showing. Calling it
        // afterwards would find it null, because onDismiss clears it.
        btnRewardsInfoActionId.setOnClickListener {
            callBack?.onAction()
            dismiss()
        }

        btnRewardsInfoCloseActionId.setOnClickListener{
            dismiss()
        }

        // With cancelling turned off, the two buttons are the popup's own ways to close it.
        dialog?.setCancelable(false)

        return view
    }

    /**
     * Dropping the callback releases whatever object set it once the popup closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Dismiss the fragment's own dialog, not the one passed in
        val currentDialog = this.dialog
        if (currentDialog != null && currentDialog.context != null) {
            currentDialog.dismiss()
        }

        callBack = null
    }

    /**
     * onStart runs on every start, so the width is applied again and the pixel event is sent again
     * each time the popup returns to the foreground.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val dialogLayoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes

        if (dialogLayoutParams != null) {
            val configuredWidth = resources.getDimension(R.dimen.dialog_large_width).toInt()
            dialogLayoutParams.width = configuredWidth
            dialog?.window?.attributes = dialogLayoutParams
        }

        // The event is sent only while the popup is attached to an activity. It carries the
        // current user ID from Storage, a fixed event identifier and the screen's display metrics.
        activity?.let {
            val displayMetrics: DisplayMetrics
            displayMetrics = resources.displayMetrics
            if (displayMetrics != null) {
                val analyticsUseCases = IndiggAnalyticsUseCases(it)
                analyticsUseCases.sendPixelEvent("", Storage.getInstance().userID, "31315298-4251-4f41-8416-41f81b4453cc",
                        it, displayMetrics)
            }
        }

    }

    companion object

    /**
     * The implementer decides what the action button does. The popup itself only closes
     * afterwards.
     */
    interface TournamentInfoRewardsCallBack {
        fun onAction()
    }
}
