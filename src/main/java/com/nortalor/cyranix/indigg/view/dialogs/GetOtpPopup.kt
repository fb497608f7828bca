/*
 * Shows a non-cancelable dialog where the user types a one-time code and taps a button to request
 * it. onCreate sets the style, onCreateView wires the views and their clicks, and onStart widens
 * the window once it exists. A tap on the get button is handed to a ClickDispatcher together with
 * the text field. Pressing close, or any other dismissal, runs dismissPopup, which tells the
 * optional callback that the popup is no longer visible.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import app.support.ClickDispatcher
import com.nortalor.cyranix.R
import com.nortalor.cyranix.indigg.view.fragments.IndiggHomeFragment

class GetOtpPopup : DialogFragment() {

    var callback: GetOtpPopupCallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title feature has to be requested before the dialog receives its content view, so it
        // is requested here, before that happens.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.window!!.setDimAmount(0.75f)
        }
        val view: View =
            inflater.inflate(R.layout.dlg_indigg_getotp_popup, container, false)
        val getOtpBtn = view.findViewById<View>(R.id.btnGetOtpId)
        val closeBtn = view.findViewById<View>(R.id.btnGetOtpDialogClose)
        val otpText = view.findViewById<AppCompatEditText>(R.id.txt_pin_entry_otp)


        // The click is handled by a ClickDispatcher built with 2, this fragment and the code
        // field, not by a lambda in this class.
        getOtpBtn.setOnClickListener(ClickDispatcher(2, this, otpText))

        closeBtn.setOnClickListener {
            dismissPopup()
        }

        // Back presses and outside touches do not close the dialog, so only the close button or
        // code that dismisses it can end it.
        isCancelable = false

        return view
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window!!
            val params = window.attributes
            if (params != null) {
                // Only the width is replaced, using dialog_large_width in pixels with the fraction
                // cut off; the height and other attributes stay as they were.
                params.width = resources.getDimension(R.dimen.dialog_large_width).toInt()
                if (dialog != null) {
                    dialog!!.window?.attributes = params
                }
            }
        }
    }

    internal fun dismissPopup() {
        val dialogVar: Dialog? = dialog
        if (dialogVar != null && dialogVar.context != null) {
            dialogVar.dismiss()
        }
        // The callback receives setPopupVisible(false) on every call, even when there was no
        // dialog left to dismiss.
        callback?.setPopupVisible(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissPopup()
    }

    /**
     * Of these members, only setPopupVisible is called from this class.
     */
    interface GetOtpPopupCallBack {
        // Fragment that asked for the code; the number goes to its view model.
        val fragment: IndiggHomeFragment
        fun showOtpPopup(otp: String)
        fun setPopupVisible(visible: Boolean)
    }

    companion object
}
