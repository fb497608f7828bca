/*
 * Shows a dialog about tournament rules that cannot be cancelled and has an action button and a
 * close icon. Tapping the action calls callBack.onAction and then dismisses the popup; tapping the
 * close icon only dismisses it. onStart sets the window width and onDismiss clears the callback.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.nortalor.cyranix.R

class TournamentInfoRulesPopup : DialogFragment() {
    @JvmField
    var callBack: TournamentInfoRulesPopupCallBack? = null

    private lateinit var btnInfoActionId: Button
    private lateinit var btnInfoCloseActionId: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.fullscreeendialog_1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setDimAmount(0.75f)
        val view = inflater.inflate(R.layout.dlg_indigg_tournament_kcash_info_rules, container, false)!!

        btnInfoActionId = view.findViewById(R.id.btnInfoActionId)
        btnInfoCloseActionId = view.findViewById(R.id.btnInfoCloseActionId)

        // The callback runs before dismiss, because onDismiss sets it to null.
        btnInfoActionId.setOnClickListener {
            callBack?.onAction()
            dismiss()
        }

        btnInfoCloseActionId.setOnClickListener{
            dismiss()
        }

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
     * Runs on every start, so the configured width, truncated to whole pixels, is applied again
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

    }

    companion object

    /**
     * The implementer decides what the action button does before the popup closes.
     */
    interface TournamentInfoRulesPopupCallBack {
        fun onAction()
    }
}
