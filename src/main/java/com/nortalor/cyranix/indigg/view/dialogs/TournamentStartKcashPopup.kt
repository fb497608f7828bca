/*
 * Shows a popup that offers entry to a tournament, showing the entry fee from the tournament's
 * buyInPrice and a bonus amount read from Storage. It also shows a consent line in which the terms
 * and privacy phrases are tappable and open web pages. onCreateView binds the views, builds that
 * line, and gives three controls a TournamentStartKcashClickListener each, built with this
 * fragment and index 0, 1 or 2. It shows the welcome section only when `from` is 1. It then hands
 * sessionLiveData values to a CallbackDispatcher built with this fragment and 23. Like the
 * confirm-or-skip popup, it cannot be cancelled, is widened in onStart, and clears its callback on
 * dismiss. It also dismisses itself and clears the callback whenever it pauses.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.cyranix.callbacks.CallbackDispatcher
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.vm.IndiggVm

class TournamentStartKcashPopup(
    internal val data: ActiveTournament,
    private val from: Int
) : DialogFragment() {
    private lateinit var btnEarnKCash: LinearLayout
    private lateinit var entryFee: TextView
    private lateinit var bonusAmount: TextView
    private lateinit var closeButton: ImageView
    private lateinit var acceptProgressBar: ProgressBar
    private lateinit var infoButton: ImageView
    private lateinit var termPrivacy : TextView
    private lateinit var welcomeLayout : LinearLayout

    internal lateinit var viewModel: IndiggVm

    interface TournamentStartKcashCallBack {
        fun onAccept()
        fun onDecline()
        fun onProgressChanged(isLoading: Boolean)
    }

    /**
     * Cleared in both onPause and onDismiss, so the owner has to set it after every show.
     */
    var callback: TournamentStartKcashCallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.fullscreeendialog_1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            setDimAmount(0.75f)
        }

        val dialogView = inflater.inflate(
            R.layout.dlg_tournament_kcash_start_updated, container, false
        )
        entryFee = dialogView.findViewById(R.id.entryFee)
        bonusAmount = dialogView.findViewById(R.id.bonusAmount)
        btnEarnKCash = dialogView.findViewById(R.id.btnEarnKCashId)
        closeButton = dialogView.findViewById(R.id.btnEarnKCashCloseId)
        infoButton = dialogView.findViewById(R.id.infoClickId)
        acceptProgressBar = dialogView.findViewById(R.id.btnEarnKCashProgressId)
        termPrivacy = dialogView.findViewById(R.id.txtKnowMoreId)
        welcomeLayout = dialogView.findViewById(R.id.welcomeLinear)

        // The fee and bonus are written only when tournamentUid is set, and otherwise both views
        // keep the text from the layout.
        if (data.tournamentUid != null) {
            entryFee.text = data.buyInPrice.toString()
            // The bonus comes from the shared Storage singleton, not from this tournament, and is
            // shown as a whole number through toInt().
            bonusAmount.text = Storage.getInstance().indiggBonusAmount.toInt().toString()
        }

        val message = getString(R.string.by_proceeding_further_you_confirm_that_you_have_read_and_accept_kgen_t_amp_c_and_privacy_policy_subscription_will_be_renewed_monthly)
        val spannableString = SpannableString(message)
        val termsText = getString(R.string.term_condition)
        val privacyText = getString(R.string.privacy_policy)
        // indexOf returns the first match or -1, so a translation that does not contain the phrase
        // exactly leaves it as plain text. For example, a start of 40 and a phrase length of 12
        // give a span over characters 40 to 51.
        val termsStart = message.indexOf(termsText)
        val privacyStart = message.indexOf(privacyText)

        // requireActivity throws if the fragment is detached when the phrase is tapped, and the
        // intent opens the page in whatever app handles ACTION_VIEW.
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://kgen.io/gamer/terms-and-conditions"))
                requireActivity().startActivity(intent)
            }
        }

        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://kgen.io/gamer/privacy-policy"))
                requireActivity().startActivity(intent)
            }
        }

        if (termsStart != -1) {
            spannableString.setSpan(
                termsClickableSpan,
                termsStart,
                termsStart + termsText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A second span on the same range paints the phrase in R.color.blue, added beside the
            // clickable span.
            spannableString.setSpan(
                ForegroundColorSpan(requireActivity().getColor(R.color.blue)),
                termsStart,
                termsStart + termsText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (privacyStart != -1) {
            spannableString.setSpan(
                privacyClickableSpan,
                privacyStart,
                privacyStart + privacyText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(requireActivity().getColor(R.color.blue)),
                privacyStart,
                privacyStart + privacyText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        termPrivacy.text = spannableString
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
        termPrivacy.movementMethod = LinkMovementMethod.getInstance()

        btnEarnKCash.setOnClickListener(TournamentStartKcashClickListener(this, 0))
        infoButton.setOnClickListener(TournamentStartKcashClickListener(this, 1))
        closeButton.setOnClickListener(TournamentStartKcashClickListener(this, 2))

        dialog?.setCancelable(false)
        viewModel = ViewModelProvider(this).get(IndiggVm::class.java)

        // welcomeLayout is set explicitly in both branches, so its visibility does not depend on
        // the layout file's default.
        if(from == 1) {
            welcomeLayout.visibility = View.VISIBLE
        } else {
            welcomeLayout.visibility = View.GONE
        }
        viewModel.sessionLiveData.observe(viewLifecycleOwner) { CallbackDispatcher(this, 23)(it) }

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

    /**
     * Any pause closes the popup, including the one caused by opening a terms or privacy page from
     * the consent line.
     */
    override fun onPause() {
        super.onPause()
        if (getDialog() != null && requireDialog().context != null) {
            // Dismissing here also triggers onDismiss, which clears the callback again and is
            // harmless.
            dialog?.dismiss()
        }
        callback = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val params = dialog.window?.attributes
            if (params != null) {
                // The window width becomes the dialog_large_width dimension in whole pixels, with
                // the fraction truncated by toInt.
                params.width = resources.getDimension(R.dimen.dialog_large_width).toInt()
                dialog.window?.attributes = params
            }
        }
    }

    fun showProgress(show: Boolean) {
        if (show) {
            // INVISIBLE keeps the button's space, so swapping in the spinner does not shift the
            // rest of the layout, unlike the GONE used in the confirm-or-skip popup.
            btnEarnKCash.visibility = View.INVISIBLE
            acceptProgressBar.visibility = View.VISIBLE
        } else {
            btnEarnKCash.visibility = View.VISIBLE
            acceptProgressBar.visibility = View.INVISIBLE
        }
    }
}
