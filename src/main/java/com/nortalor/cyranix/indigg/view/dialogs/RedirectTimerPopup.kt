/*
 * Shows a dialog that cannot be cancelled and counts down from about four seconds, then opens a
 * stored URL in another app and closes itself. onCreate sets the style and onCreateView inflates
 * the layout, while onStart sets the window width. onViewCreated fills in the transferred amount
 * and the login number from preferences, then starts the timer. If timerDialogListener is set
 * before the view is created, its fragment's activity plays a sound and pops its back stack.
 * onDismiss clears the listener.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils
import com.nortalor.cyranix.indigg.domain.SaveAndGetSessionDataFromPreferences
import com.nortalor.cyranix.utils.media.SoundHandler

/**
 * An amount of zero or less, including the default, hides the amount line. A positive value goes
 * before a localized suffix, so 50 shows as "50 " plus that string.
 */
class RedirectTimerPopup(private val amount: Int = 0) : DialogFragment() {
    /**
     * Read only once, in onViewCreated. Setting it after the view exists does nothing for the
     * current showing, and onDismiss sets it back to null.
     */
    var timerDialogListener: RedirectTimerPopupCallBack? = null

    /**
     * These views are bound in onViewCreated; reading them before that throws.
     */
    private lateinit var txtCashDescriptionId: TextView
    private lateinit var tvDialogDescriptionWithMobileNoId: TextView
    private lateinit var counterTxtId: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.fullscreeendialog_1)
    }

    /**
     * The no-title request is made before the layout is attached. setCancelable(false) stops back
     * presses and outside taps from closing the dialog, so it normally closes when the timer
     * finishes.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setDimAmount(0.75f)
        val view = inflater.inflate(R.layout.dlg_indigg_redirect_timer, container, false)!!
        dialog?.setCancelable(false)
        return view
    }

    /**
     * Clearing the listener means the popup stops referring to the host fragment once it is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismiss the fragment's own dialog, not the one passed in
        val currentDialog = this.dialog
        if (currentDialog != null && currentDialog.context != null) {
            currentDialog.dismiss()
        }
        timerDialogListener = null
    }

    /**
     * onStart runs on every start, so the width is applied again each time the popup comes back to
     * the foreground. The height is left unchanged.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val dialogLayoutParams: WindowManager.LayoutParams? = if (dialog != null) dialog.window!!.attributes else null

        if (dialogLayoutParams != null) {
            // getDimension returns pixels as a float and toInt truncates it, so 320.75 becomes
            // 320.
            val configuredWidth = resources.getDimension(R.dimen.dialog_large_width).toInt()
            dialogLayoutParams.width = configuredWidth
            dialog?.window?.attributes = dialogLayoutParams
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtCashDescriptionId = view.findViewById(R.id.txtCashDescriptionId)
        tvDialogDescriptionWithMobileNoId = view.findViewById(R.id.tvDialogDescriptionWithMobileNoId)
        counterTxtId = view.findViewById(R.id.txtTimerMessageId)

        if (amount > 0) {
            activity?.let {
                val amountText = it.resources.getString(R.string.str_amt_transferred_to_indigg_wallet)
                txtCashDescriptionId.text = "$amount $amountText"
            }
        } else
            txtCashDescriptionId.visibility = View.GONE

        // The number is read under "KEY_MOBILE_NO". When it is missing, the layout's own
        // description text stays in place.
        activity?.let {
            SaveAndGetSessionDataFromPreferences(it)
            val mMobile = SharedPrefUtils.getPreference(it, "KEY_MOBILE_NO")
            if (mMobile != null) {
                val mobileDesc = "Make sure to login using $mMobile to redeem KCash!"
                tvDialogDescriptionWithMobileNoId.text = mobileDesc
            }
        }

        // requireActivity throws if the host fragment is detached. popBackStack removes the top
        // entry of the host activity's back stack when the popup appears.
        timerDialogListener?.let {
            val activity = it.fragment.requireActivity()
            SoundHandler.playPopupSound(activity)
            activity.supportFragmentManager.popBackStack()
        }

        counterTxtId = view.findViewById(R.id.txtTimerMessageId)

        // Runs for 4000 ms and ticks about every 1000 ms, so the message shows roughly 3, 2, 1
        // before onFinish.
        val timer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2999 ms left shows as 2 seconds.
                val secondsUntilFinished = (millisUntilFinished / 1000).toInt()
                val messageStart = "Opening the KStore app in "
                val messageEnd = " seconds..."
                val counterMessage = messageStart + secondsUntilFinished + messageEnd
                counterTxtId.text = counterMessage
            }

            // Opens the stored URL with ACTION_VIEW. Any exception, such as no app handling the
            // URL, is printed and swallowed, so the popup still closes. If no activity is
            // attached, nothing is launched.
            override fun onFinish() {
                activity?.let {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(Storage.getInstance().kGeNUrl));
                        it.startActivity(intent);
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }

                }

                // The state is saved when the app is in the background, so dismiss() would throw;
                // this closes the popup then as well. The timer is never cancelled, so it can fire
                // after the popup is gone.
                if (this@RedirectTimerPopup.isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }.start()
    }

    companion object

    /**
     * The fragment given here supplies the activity used to play the sound and pop the back stack.
     */
    interface RedirectTimerPopupCallBack {
        // Fragment that showed the popup
        val fragment: Fragment
    }
}
