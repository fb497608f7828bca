/*
 * A full-screen popup clears the active tournament id in Storage, then reads "rewardsAmount" and
 * "loggedInUserRank" from its arguments and shows one of three states. An amount of 400 or more
 * gives a redeem state, 1 to 399 a "missed voucher" state with a join-for-cash option, and zero or
 * less a no-cash state. onCreateView runs bindViews before setClickListeners and initViewModel,
 * because both read the lateinit view fields that bindViews fills. Join taps report onResult(true)
 * to the optional callback, and every dismissal posts onProceed afterwards.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.vm.IndiggVm
import com.nortalor.cyranix.utils.Utilities

/**
 * Most view fields are lateinit and are assigned only in bindViews, so touching them before
 * onCreateView has bound the layout throws.
 */
class TournamentLobbyKcashCheckPopup : DialogFragment() {

    lateinit var closeButton : ImageView
    lateinit var viewModel: IndiggVm
    lateinit var joinNowLayout : LinearLayout

    lateinit var myNameView: TextView
    lateinit var myImageView : ImageView
    lateinit var myRankView : TextView

    lateinit var myNameNotCashView: TextView
    lateinit var myImageNotCashView : ImageView
    lateinit var entryFeeNotCash : TextView

    lateinit var headerLayout : LinearLayout

    lateinit var availableCashView : TextView
    lateinit var entryFeeView : TextView
    lateinit var entryFeeRank : TextView

    lateinit var entryFeeCashText : TextView

    lateinit var joinTournamentLayout : LinearLayout

    lateinit var entryFeeLayout : LinearLayout

    lateinit var redeemMessageView : TextView

    lateinit var actionButton : Button

    lateinit var joinCashLayout : LinearLayout

    lateinit var winningMessageView : TextView

    lateinit var trophyLayout : LinearLayout

    /**
     * Every use goes through a safe call, so with no callback set the taps still dismiss where
     * they normally would, but nothing is reported.
     */
    var callback: TournamentLobbyKcashCheckPopupCallback? = null

    lateinit var loaderLayout: LinearLayout

    /**
     * Set by initViewModel from the amount threshold and read by the action button listener to
     * choose between redeeming and joining.
     */
    var redeemed : Boolean = false

    lateinit var propContentLayout: LinearLayout

    lateinit var cashPresentContainer: View

    lateinit var cashNotPresentContainer: View

    lateinit var descriptionView: TextView

    lateinit var rankCashView: TextView

    lateinit var amountView: TextView

    /**
     * The shown code passes only true to onResult; onProceed is sent from onDismiss.
     */
    interface TournamentLobbyKcashCheckPopupCallback {
        fun onResult(result: Boolean)
        fun onProceed()
    }

    fun dispatchDismissed() {
        // Posting runs onProceed as a later main-thread message instead of inside onDismiss
        // itself.
        Handler(Looper.getMainLooper()).post { callback?.onProceed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_1)
        // The same reset is repeated in onCreateView, so the id is empty whichever of the two runs
        // first.
        Storage.getInstance().setActiveTournamentId("")
        arguments?.getInt("rewardsAmount")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Storage.getInstance().setActiveTournamentId("")
        // If inflating or binding throws, the catch returns an empty View and makes the dialog
        // cancelable, so the user can still back out of a blank dialog.
        return try {
            dialog?.window?.apply {
                // A window feature must be requested before the dialog's content is set, which is
                // why this happens before inflation.
                requestFeature(Window.FEATURE_NO_TITLE)
                setDimAmount(0.75f)
            }
            val view = inflater.inflate(R.layout.dlg_tournament_indigg_lobby_kcash_check_updated, container, false)
            bindViews(view)
            setClickListeners()
            // Back presses and outside taps no longer dismiss it; only the close button and the
            // join or action paths that call dismiss() do.
            dialog?.setCancelable(false)
            initViewModel()
            view
        } catch (e: Exception) {
            e.printStackTrace()
            dialog?.setCancelable(true)
            View(context)
        }
    }

    fun initViewModel() {
        // The ViewModel is scoped to this fragment, and the observer is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        viewModel = ViewModelProvider(this)[IndiggVm::class.java]

        // onSession ignores the session value and only hides the loader.
        viewModel.sessionLiveData.observe(viewLifecycleOwner, ::onSession)

        setLoaderVisible(true)

        // Missing arguments default to amount 0, which selects the no-cash branch, and to an empty
        // rank.
        val amount = arguments?.getInt("rewardsAmount") ?: 0
        val rank = arguments?.getString("loggedInUserRank") ?: ""
        // With rank "2" this gives "Rank: 2nd"; with "-" it gives "Rank: " because toOrdinal(0)
        // returns an empty string.
        val indRankSet = if (rank == "-") "Rank: ${toOrdinal(0)}" else "Rank: ${toOrdinal(rank.toIntOrNull() ?: 0)}"
        amountView.text = amount.toString()

        try {
            // toInt throws for "-", "" or any non-number, so the catch hides the rank views. For
            // "0" they are hidden too, and a negative rank such as "-3" shows "Rank: ".
            if (rank.toInt() == 0) {
                setRankVisible(false)
            } else {
                setRankVisible(true)
                rankCashView.text = indRankSet
            }
        } catch (e: java.lang.Exception) {
            setRankVisible(false)
        }

        // For example, 500 leads to the redeem state, 150 to the missed-voucher state, and 0 or a
        // negative amount to the no-cash state.
        if(amount > 0) {
            cashPresentContainer.visibility = View.VISIBLE
            cashNotPresentContainer.visibility = View.GONE


            if(cashPresentContainer.visibility == View.VISIBLE) {
                trophyLayout.visibility = View.GONE
                headerLayout.visibility = View.GONE

                Utilities.showCircularUserAvatar(context, myImageView, Storage.getUserAvatar())
                myNameView.text = Storage.getUserName()
                // This uses the raw argument string, so rank "-" displays as "AT #-".
                myRankView.text = "AT #$rank"

                availableCashView.text = Storage.getInstance().indiggWalletAmt
                entryFeeView.text = Storage.getInstance().kGenEntryFee
            }

            // The bound is inclusive: exactly 400 counts as redeemable.
            if(amount >= 400) {
                redeemed = true

                redeemMessageView.visibility = View.VISIBLE
                entryFeeLayout.visibility = View.GONE
                actionButton.text = "REDEEM"
                winningMessageView.text = "Redeem the voucher now!"

                actionButton.visibility = View.VISIBLE
                joinCashLayout.visibility = View.GONE
            } else {
                redeemed = false

                redeemMessageView.visibility = View.GONE
                // The entry-fee layout is hidden in both branches; the fee appears instead on the
                // join-cash layout filled below.
                entryFeeLayout.visibility = View.GONE
                winningMessageView.text = "You missed the voucher! Play again to get it!"

                actionButton.visibility = View.GONE
                joinCashLayout.visibility = View.VISIBLE
                entryFeeCashText.text = Storage.getInstance().kGenEntryFee
            }
        } else {
            cashPresentContainer.visibility = View.GONE
            headerLayout.visibility = View.GONE

            cashNotPresentContainer.visibility = View.VISIBLE

            Utilities.showCircularUserAvatar(context, myImageNotCashView, Storage.getUserAvatar())
            myNameNotCashView.text = Storage.getUserName()
        }

        // The loader is shown and hidden within this one synchronous call, and the session
        // observer hides it again whenever a value arrives.
        setLoaderVisible(false)
    }

    /**
     * The description and rank text are always shown or hidden together.
     */
    fun setRankVisible(visible: Boolean) {
        if(visible) {
            descriptionView.visibility = View.VISIBLE
            rankCashView.visibility = View.VISIBLE
        } else {
            descriptionView.visibility = View.GONE
            rankCashView.visibility = View.GONE
        }
    }

    private fun onSession(session: Any?) {
        setLoaderVisible(false)
    }

    /**
     * Loader and content are mutually exclusive: exactly one of the two is visible after each
     * call.
     */
    fun setLoaderVisible(visible: Boolean) {
        if (visible) {
            propContentLayout.visibility = View.GONE
            loaderLayout.visibility = View.VISIBLE
        } else {
            propContentLayout.visibility = View.VISIBLE
            loaderLayout.visibility = View.GONE
        }
    }

    /**
     * Each field used later by initViewModel and setClickListeners is assigned here from the
     * inflated layout.
     */
    fun bindViews(view: View) {
        winningMessageView = view.findViewById(R.id.winningMessage)

        closeButton = view.findViewById(R.id.btnMainCloseBtnId)
        loaderLayout = view.findViewById(R.id.congratsMainLoaderActionId)
        propContentLayout = view.findViewById(R.id.congratsPropContentId)
        cashPresentContainer = view.findViewById(R.id.congratsCashPresentContainerId)
        cashNotPresentContainer = view.findViewById(R.id.congratsCashNotPresentContainerId)

        val threeRanksLayout = view.findViewById<LinearLayout>(R.id.threeRanksId)

        descriptionView = view.findViewById(R.id.tvDialogDescription)
        rankCashView = view.findViewById(R.id.rankCashPresentId)

        joinTournamentLayout = view.findViewById(R.id.joinTournamentId)
        joinCashLayout = view.findViewById(R.id.joinTournamentIdCash)
        entryFeeCashText = view.findViewById(R.id.entryFee)

        actionButton = view.findViewById(R.id.congratsActionId)
        amountView = view.findViewById(R.id.amountId)

        val userOneContainer = view.findViewById<LinearLayout>(R.id.userOneContainerId)
        val oneUserImage = view.findViewById<ImageView>(R.id.oneUserImageId)
        val oneUserFlag = view.findViewById<ImageView>(R.id.oneUserFlagId)
        val oneUserNameView = view.findViewById<TextView>(R.id.oneUserNameId)
        val oneUserAmountView = view.findViewById<TextView>(R.id.oneUserAmtId)

        val userTwoContainer = view.findViewById<LinearLayout>(R.id.userTwoContainerId)
        val twoUserImage = view.findViewById<ImageView>(R.id.twoUserImageId)
        val twoUserFlag = view.findViewById<ImageView>(R.id.twoUserFlagId)
        val twoUserNameView = view.findViewById<TextView>(R.id.twoUserNameId)
        val twoUserAmountView = view.findViewById<TextView>(R.id.twoUserAmtId)

        val userThreeContainer = view.findViewById<LinearLayout>(R.id.userThreeContainerId)
        val threeUserImage = view.findViewById<ImageView>(R.id.threeUserImageId)
        val threeUserFlag = view.findViewById<ImageView>(R.id.threeUserFlagId)
        val threeUserNameView = view.findViewById<TextView>(R.id.threeUserNameId)
        val threeUserAmountView = view.findViewById<TextView>(R.id.threeUserAmtId)

        headerLayout = view.findViewById(R.id.headerLayout)

        val availableCash = view.findViewById<TextView>(R.id.availableCash)
        val entryFee1 = view.findViewById<TextView>(R.id.entryFee1)
        availableCashView = view.findViewById(R.id.availableCash2)
        entryFeeView = view.findViewById(R.id.entryFee2)

        joinNowLayout = view.findViewById(R.id.joinNow)

        trophyLayout = view.findViewById(R.id.trophyLayout)

        myNameView = view.findViewById(R.id.myName)
        myImageView = view.findViewById(R.id.myImage)

        myRankView = view.findViewById(R.id.myRank)

        myNameNotCashView = view.findViewById(R.id.myNameNotCash)
        myImageNotCashView = view.findViewById(R.id.myImageNotCash)
        entryFeeNotCash = view.findViewById(R.id.entryFeeNotCash)
        entryFeeLayout = view.findViewById(R.id.entryFeeLayout)

        redeemMessageView = view.findViewById(R.id.redeemMessage)

        entryFeeRank = view.findViewById(R.id.entryFeeRank)

        // These fee texts come from Storage regardless of the amount, so they are set even for
        // states that stay hidden.
        entryFeeNotCash.text = Storage.getInstance().kGenEntryFee
        entryFeeRank.text = Storage.getInstance().kGenEntryFee
    }

    fun setClickListeners() {
        // Unlike the other join paths, this one reports a result but does not dismiss the popup.
        joinNowLayout.setOnClickListener {
            callback?.onResult(true)
        }

        closeButton.setOnClickListener {
            dismiss()
        }

        joinTournamentLayout.setOnClickListener {
            callback?.onResult(true)
            dismiss()
        }

        // In the redeemed state, a blank URL only shows a toast and the popup stays open.
        // Otherwise the join result is reported and the popup dismisses, which then triggers
        // onProceed.
        actionButton.setOnClickListener {
            if(redeemed) {
                val redeemUrl = Storage.getInstance().kGeNUrl
                if (!redeemUrl.isNullOrBlank()) {
                    val bottomSheetDialog = RedeemDialogue()
                    val bundle = Bundle()
                    bundle.putString("redeemUrl", Storage.getInstance().kGeNUrl)
                    // The redeem sheet receives the stored URL and an empty code.
                    bundle.putString("redeemCode", "")
                    bottomSheetDialog.arguments = bundle
                    // The sheet is shown with the activity's fragment manager, not this dialog's
                    // child manager, and this popup stays open underneath it.
                    bottomSheetDialog.show(requireActivity().supportFragmentManager, "RedeemDialogFragment")
                } else {
                    Utilities.showToast(requireContext(), "No redeem URL found")
                }
            } else {
                callback?.onResult(true)
                dismiss()
            }
        }

        joinCashLayout.setOnClickListener {
            callback?.onResult(true)
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        // The width is applied in onStart because the dialog's window exists by then; the height
        // keeps its layout value.
        var lp: WindowManager.LayoutParams? = null
        dialog?.window?.apply {
            lp = attributes
        }
        // If there is no window, lp stays null and no size change is made.
        lp?.run {
            width = resources.getDimension(R.dimen.dialog_large_width).toInt()
            dialog?.window?.attributes = this
        }
    }

    companion object {
        // Appends the English ordinal suffix, e.g. 1 -> "1st", 12 -> "12th"; non-positive input gives "".
        fun toOrdinal(number: Int): String {
            var result = ""
            if (number > 0) {
                try {
                    val suffix: Array<String> = arrayOf("th", "st", "nd", "rd")
                    val m: Int = number % 100

                    // m catches 11 to 13, which take "th". For example, 23 gives m=23 and last
                    // digit 3, so "23rd"; 111 gives m=11, so "111th"; 102 gives last digit 2, so
                    // "102nd".
                    result = number.toString() + suffix[if (m in 11..13 || number % 10 !in 1..3) 0 else number % 10]
                } catch (_: Exception) {
                }
            }
            return result
        }
    }

    /**
     * Every dismissal, whether from the close button or from a join or action tap, ends here, so
     * onProceed follows any onResult sent just before it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dispatchDismissed()
    }
}
