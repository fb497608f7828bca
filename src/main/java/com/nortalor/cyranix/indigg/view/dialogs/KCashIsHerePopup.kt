/*
 * Shows an announcement dialog with three controls: claim, know more and close. Each of them only
 * closes the dialog. onCreate sets the style, onCreateView wires the views and turns off
 * cancelling, and onStart applies the width. Every close goes through dismissLater, which posts
 * the dismissal to the main thread instead of running it inside the click.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.nortalor.cyranix.R

class KCashIsHerePopup : DialogFragment() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            // A dim amount of 0.75 darkens the screen behind the dialog to three quarters
            // strength.
            dialog!!.window!!.setDimAmount(0.75f)
        }
        val view: View =
            inflater.inflate(R.layout.dlg_indigg_kcash_is_here_popup, container, false)
        val claimTheBonusBtn = view.findViewById<View>(R.id.btnClaimYourBonusId)
        // All three controls behave the same way, and no choice is reported, since this class
        // holds no callback.
        claimTheBonusBtn.setOnClickListener {
                dismissLater()
        }
        val knowMoreBtn = view.findViewById<View>(R.id.txtKnowMoreId)
        knowMoreBtn.setOnClickListener {

            dismissLater()
        }
        val closeBtn = view.findViewById<View>(R.id.btnKCashHereDialogClose)
        closeBtn.setOnClickListener {

            dismissLater()
        }
        if (dialog != null) {
            // This is set on the dialog after it exists, so back presses and outside touches do
            // not close it.
            dialog!!.setCancelable(false)
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            val params = window?.attributes
            if (params != null) {
                // The width comes from dialog_large_width, converted to whole pixels by
                // truncation; the height is untouched.
                params.width = resources.getDimension(R.dimen.dialog_large_width).toInt()
                if (dialog != null) {
                    dialog!!.window?.attributes = params
                }
            }
        }
    }

    internal fun dismissLater() {

        // The posted block runs after the current message, such as the click, has finished. The
        // dialog is read again inside the block, so a fragment that has lost its dialog by then
        // finds null and does nothing.
        Handler(Looper.getMainLooper()).post {
            val dialogVar: Dialog? = dialog
            if (dialogVar != null && dialogVar.context != null) {
                dialogVar.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissals that do not start from a button still pass through dismissLater, which runs
        // again once the dialog has already begun closing.
        dismissLater()
    }

    interface KCashIsHerePopupCallBack

    companion object
}
