/*
 * Shows a full-screen OTP entry dialog with a verify button and a close button. onCreateView
 * inflates the layout and binds the verify button and progress bar that setLoading toggles. It
 * also hands verify taps to a ClickDispatcher along with the entry field and observes the view
 * model's session data through a CallbackDispatcher. onStart widens the window to the large dialog
 * dimension, and onDismiss clears callBack.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.cyranix.callbacks.CallbackDispatcher
import app.support.ClickDispatcher
import com.nortalor.cyranix.R
import com.nortalor.cyranix.indigg.vm.IndiggVm

/**
 * Holds the number and auth code that every verify tap sends with the entered OTP. A popup
 * re-created by the system has neither, so its taps send nothing.
 */
class ValidateOtpPopup(val mobileNumber: String? = null, val authCode: String? = null) : DialogFragment() {

    lateinit var verifyOtp: Button
    lateinit var progressBarAccept: ProgressBar

    var callBack: ValidateOtpPopupCallBack? = null


    /**
     * INVISIBLE keeps the hidden view's space, so the layout does not shift when the two views
     * swap. Calling this before onCreateView throws, because both lateinit fields are still unset.
     */
    fun setLoading(status: Boolean) {
        if (status)
        {
            verifyOtp.visibility = View.INVISIBLE
            progressBarAccept.visibility = View.VISIBLE
        }
        else
        {
            verifyOtp.visibility = View.VISIBLE
            progressBarAccept.visibility = View.INVISIBLE
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate because a DialogFragment's style must be in place before its
        // dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.fullscreeendialog_1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists when onCreateView runs, so its window can take the no-title
        // feature before any content is set.
        dialog?.window?.also { window ->
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setDimAmount(0.75f)
        }
        val viewContainer = inflater.inflate(R.layout.dlg_indigg_valotp_popup, container, false)


        verifyOtp = viewContainer.findViewById(R.id.btnVerifyOtpId)
        progressBarAccept = viewContainer.findViewById(R.id.progress_bar_accept)



        val editText = viewContainer.findViewById<AppCompatEditText>(R.id.txt_pin_verify_entry)
        val btnClose = viewContainer.findViewById<View>(R.id.btnDialogValOtpClose)
        val btnVerifyOtp = verifyOtp
        btnVerifyOtp.setOnClickListener(ClickDispatcher(3, this, editText))
        btnClose.setOnClickListener {
            dismiss()
        }
        dialog?.setCancelable(false)
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the host
        // activity.
        viewModel = ViewModelProvider(this).get(IndiggVm::class.java)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.sessionLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(this, 24)(it) }
        return viewContainer
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The dialog is dismissed again only if it still has a context, and then callBack is
        // dropped so the host is no longer referenced.
        this.dialog?.also {
            if (it.context != null) {
                it.dismiss()
            }
        }
        callBack = null
    }

    lateinit var viewModel: IndiggVm


    override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.apply {
            width = resources.getDimension(R.dimen.dialog_large_width).toInt()
            // Assigning the attributes back to the window is what applies the changed width.
            dialog?.window?.attributes = this
        }
    }

    companion object

    interface ValidateOtpPopupCallBack {
        fun onVerified()
    }
}
