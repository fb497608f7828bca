/*
 * Inflates the redeem bottom sheet, fills its code text from the fragment arguments and wires one
 * button that opens the URL argument through an ACTION_VIEW intent, then closes the sheet.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nortalor.cyranix.R

/**
 * Bottom sheet for redeeming the KCash voucher: shows the "redeemCode" argument and opens the
 * "redeemUrl" argument in the browser.
 */
class RedeemDialogue : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dlg_indigg_redeem, container, false)
        // The URL is read once when the view is created; the click listener uses that captured
        // value.
        val redeemUrl = arguments?.getString("redeemUrl")
        // A missing bundle or key sets the text to null, which shows as empty.
        view.findViewById<TextView>(R.id.redeemCodeTextId).text = arguments?.getString("redeemCode")
        view.findViewById<View>(R.id.btnRedeemOpenId).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(redeemUrl)))
            // Runs only after startActivity returns without throwing.
            dismiss()
        }
        return view
    }
}
