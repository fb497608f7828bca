/*
 * Shows a full-width, title-less popup for one ActiveTournament with a skip button and a confirm
 * button, which back presses and outside taps cannot close. onCreateView binds the views and gives
 * each button its own TournamentStartKcashConfirmSkipClickListener, built with this fragment and
 * index 0 or 1. It also gets an IndiggVm and, while the view exists, hands every sessionLiveData
 * value to a CallbackDispatcher built with this fragment and 22. showProgress swaps the button row
 * for a spinner and needs onCreateView to have run first. The callback is cleared on dismiss, so
 * each shown instance needs it set again.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.cyranix.callbacks.CallbackDispatcher
import com.nortalor.cyranix.R
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.vm.IndiggVm

/**
 * All constructor arguments have defaults, so Kotlin also makes a no-argument constructor for the
 * fragment framework's re-creation, and that instance holds an empty ActiveTournament.
 */
class TournamentStartKcashConfirmSkipPopup(
    internal val data: ActiveTournament = ActiveTournament()
) : DialogFragment() {
    private lateinit var kcashConfirmButton: Button
    private lateinit var skipButton: Button
    private lateinit var confirmProgressBar: ProgressBar
    private lateinit var actionsContainer: LinearLayout

    internal lateinit var viewModel: IndiggVm

    interface TournamentStartKcashConfirmSkipPopupCallback {
        fun onConfirm()
        fun onSkip()
    }

    /**
     * Nullable, and set to null in onDismiss, so code reading it after dismissal finds nothing to
     * call.
     */
    var callback: TournamentStartKcashConfirmSkipPopupCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.fullscreeendialog_1)
        // A popup re-created by the system has lost its tournament and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // requestFeature must run before the dialog's content is set, which happens after
        // onCreateView returns, so it cannot be moved to a later lifecycle step.
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setDimAmount(0.75f)
        }
        val dialogView = inflater.inflate(
            R.layout.dlg_tournament_kcash_start_confirmation_skip, container, false
        )
        skipButton = dialogView.findViewById(R.id.btnSkip)
        kcashConfirmButton = dialogView.findViewById(R.id.btnKcashConfirm)
        confirmProgressBar =
            dialogView.findViewById(R.id.btnEarnKCashProgressConfirmId)
        actionsContainer = dialogView.findViewById(R.id.actionsContainerId)

        skipButton.setOnClickListener(TournamentStartKcashConfirmSkipClickListener(this, 0))
        kcashConfirmButton.setOnClickListener(TournamentStartKcashConfirmSkipClickListener(this, 1))

        dialog?.setCancelable(false)
        // Scoped to this fragment, so this is a separate IndiggVm instance from any the host
        // activity holds.
        viewModel = ViewModelProvider(this).get(IndiggVm::class.java)

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed even if the
        // fragment lives on.
        viewModel.sessionLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(this, 22)(it) }
        return dialogView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismiss the fragment's own dialog, not only the one passed in
        if (getDialog() != null && requireDialog().context != null) {
            requireDialog().dismiss()
        }
        callback = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val params = dialog.window?.attributes
            if (params != null) {
                // getDimension gives pixels as a float and toInt truncates, so 320.7 px becomes a
                // width of 320.
                params.width = resources.getDimension(R.dimen.dialog_large_width).toInt()
                dialog.window?.attributes = params
            }
        }
    }

    fun showProgress(show: Boolean) {
        if (show) {
            // GONE removes the buttons from layout while the spinner is hidden with INVISIBLE, so
            // it keeps its space when idle.
            actionsContainer.visibility = View.GONE
            confirmProgressBar.visibility = View.VISIBLE
        } else {
            actionsContainer.visibility = View.VISIBLE
            confirmProgressBar.visibility = View.INVISIBLE
        }
    }
}
