/*
 * Shows a dialog whose message, button label and picture depend on whether the network is
 * available when the view is created. onCreateView inflates the layout, stores five views in
 * lateinit fields and wires both buttons to dismissDialog. onViewCreated then checks the network
 * once through NetworkStatus and picks either the offline or the online strings and pictures. The
 * fields are assigned in onCreateView before onViewCreated reads them, so that order must stay.
 * The network state is not checked again while the dialog stays open.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.nortalor.cyranix.R
import com.nortalor.cyranix.indigg.core.NetworkStatus

class OfflineGameKCashPopup : DialogFragment() {
    /**
     * These are assigned in onCreateView, and reading any of these lateinit fields before that
     * throws.
     */
    private lateinit var offlineOnlineActionId: Button
    private lateinit var offlineOnlineCloseActionId: ImageView
    private lateinit var offlineTextId: TextView
    private lateinit var noConnectivityImageId: FrameLayout
    private lateinit var trophyId: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            // A dim amount of 0.75 darkens whatever is behind the dialog.
            dialog!!.window!!.setDimAmount(0.75f)
        }
        val view: View =
            inflater.inflate(
                R.layout.dlg_indigg_offline_online_prompt,
                container, false
            )

        offlineOnlineActionId = view.findViewById(R.id.offlineOnlineActionId)
        offlineOnlineCloseActionId = view.findViewById(R.id.offlineOnlineCloseActionId)
        offlineTextId = view.findViewById(R.id.offlineTextId)
        noConnectivityImageId = view.findViewById(R.id.noConnectivityImageId)
        trophyId = view.findViewById(R.id.trophyId)

        // In both network states the main button only closes the dialog, the same as the close
        // icon.
        offlineOnlineActionId.setOnClickListener {
            dismissDialog()
        }

        offlineOnlineCloseActionId.setOnClickListener {
            dismissDialog()
        }

        if (dialog != null) {
            dialog!!.setCancelable(false) // dialog is non cancelable
        }

        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dialog closed by any route also passes through dismissDialog.
        dismissDialog()
    }


    fun dismissDialog() {
        // The dialog is copied into a local first, so the null check and the dismiss use the same
        // reference.
        val dialogVar = dialog
        if (dialogVar != null) {
            if (dialogVar.context != null)
                dialogVar.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            val params = window?.attributes
            if (params != null) {
                // The width is set from dialog_large_width in whole pixels, with the fraction cut
                // off; the height keeps its current value.
                params.width = resources.getDimension(R.dimen.dialog_large_width).toInt()
                if (dialog != null) {
                    dialog!!.window?.attributes = params
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // This block runs only while the fragment is attached to an activity; otherwise the layout
        // keeps the texts and visibilities from its XML.
        activity?.let {
            @SuppressLint("ResourceType") val offlineTitleText: CharSequence =
                it.resources.getText(R.string.str_offline_net_not_available)
            @SuppressLint("ResourceType") val onlineTitleText: CharSequence =
                it.resources.getText(R.string.str_offline_net_available)

            @SuppressLint("ResourceType") val offlineActionText: CharSequence =
                it.resources.getText(R.string.str_offline_net_not_available_connect)
            @SuppressLint("ResourceType") val onlineActionText: CharSequence =
                it.resources.getText(R.string.str_offline_net_available_play)

            // Online shows the available texts and the trophy and hides the no-connectivity frame,
            // while offline does the reverse, so exactly one of the two pictures is visible.
            if (NetworkStatus.isNetworkAvailable(it)) {
                offlineTextId.text = onlineTitleText
                offlineOnlineActionId.text = onlineActionText
                noConnectivityImageId.visibility = View.GONE
                trophyId.visibility = View.VISIBLE
            } else {
                offlineTextId.text = offlineTitleText
                offlineOnlineActionId.text = offlineActionText
                noConnectivityImageId.visibility = View.VISIBLE
                trophyId.visibility = View.GONE
            }
        }


    }

    interface OfflineGameKCashPopupCallback

    companion object
}
