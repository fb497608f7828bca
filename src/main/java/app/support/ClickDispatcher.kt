/*
 * Routes one View click to one of eight handlers picked by kind, casting target and arg to the
 * types that handler expects. Kinds 0, 5 and 6 pass both objects and the clicked view to a static
 * helper, and kind 1 hands a shop item to the adapter's listener. Kinds 2 and 3 check the length
 * of typed text before posting a view-model event, and kind 4 reveals developer controls when the
 * typed password matches. A mismatch between kind and argument types is only caught as a
 * ClassCastException when the click happens.
 */
package app.support

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.nortalor.cyranix.R
import com.nortalor.cyranix.adapters.InAppShopAdapter
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState
import com.nortalor.cyranix.indigg.view.dialogs.GetOtpPopup
import com.nortalor.cyranix.indigg.view.dialogs.ValidateOtpPopup
import com.nortalor.cyranix.models.ShopItem
import com.nortalor.cyranix.utils.DeveloperOption
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.main.MultiActionClickListener
import com.inmobi.media.Vj
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import we.h_2

// Shared click listener; kind selects which handler runs.
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val arg: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> Vj.a(
                target as Vj,
                arg as Image,
                view,
            )
            1 -> (target as InAppShopAdapter).clickListener.onItemClick(arg as ShopItem)
            2 -> {
                val pop = target as GetOtpPopup
                val et = arg as AppCompatEditText
                // With no live dialog the click does nothing at all: no validation, no toast and
                // no event.
                val view = pop.dialog ?: return
                val mNumber = et.text
                val mNumberNotValid = view.context.getString(R.string.str_enter_valid_mobile_no)
                // A null text ends silently, but empty text falls through to the length check and
                // gets the toast.
                if (mNumber == null) {
                    return
                }
                // Only exactly 10 characters pass, and any character counts. A 9-digit entry shows
                // the invalid-number toast and leaves the popup open.
                if (mNumber.length != 10) {
                    view.context
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = mNumberNotValid
                    toast.show()
                    return
                }
                // With no callback the popup still closes, but no OTP request is sent and
                // otpRequested is left as it was.
                val callback = pop.callback
                if (callback != null) {
                    val mobileNumber = mNumber.toString()
                    val fragment = callback.fragment
                    fragment.viewModel?.onEvent(IndiggOnEventState.InitiateOtp(mobileNumber))
                    fragment.otpRequested = true
                }
                pop.dismissPopup()
            }
            3 -> {
                val pop = target as ValidateOtpPopup
                val et = arg as AppCompatEditText
                val view = pop.dialog ?: return
                val mobileNumber = pop.mobileNumber
                val authCode = pop.authCode
                val mOtp = et.text
                val mOtpNotValid = view.context.getString(R.string.str_enter_valid_otp_no)
                if (mOtp == null) {
                    return
                }
                // The OTP must be exactly 6 characters. Entering 5 shows the toast and returns
                // before loading starts.
                if (mOtp.length != 6) {
                    view.context
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = mOtpNotValid
                    toast.show()
                    return
                }
                // If the stored mobile number or auth code is missing, a valid OTP is dropped with
                // no message and loading is never switched on.
                if (mobileNumber != null && authCode != null) {
                    // Loading is turned on before the event is posted, and nothing in this method
                    // turns it off again.
                    pop.setLoading(true)
                    pop.viewModel.onEvent(
                        IndiggOnEventState.ValidateOtp(mobileNumber, authCode, mOtp.toString())
                    )
                }
            }
            4 -> {
                val btn = target as View
                val opt = arg as DeveloperOption
                DeveloperOption.debugMode
                // Clicks that arrive while the button is not VISIBLE are ignored.
                if (btn.visibility != View.VISIBLE) {
                    return
                }
                val text = opt.etPasword.text
                // The text is trimmed before comparing, so surrounding spaces still match. Null or
                // mismatched text gets the short toast.
                if (text != null && text.toString().trim() == "<dev-options-password>") {
                    // A match hides the password field and submit button and shows the debug
                    // checkbox, clear control and options panel.
                    opt.etPasword.visibility = View.GONE
                    opt.binding.submitButton.visibility = View.GONE
                    opt.binding.cbDebugMode.visibility = View.VISIBLE
                    opt.binding.clearET.visibility = View.VISIBLE
                    opt.binding.optionsParent.visibility = View.VISIBLE
                } else {
                    Toast.makeText(opt.context, "Errr...", Toast.LENGTH_SHORT).show()
                }
            }
            5 -> Utilities.openSettingsFromDialog(
                target as Context,
                arg as Dialog,
                view,
            )
            6 -> FeedBackLinerLayout.b(
                target as FeedBackLinerLayout,
                arg as RadioButton,
                view,
            )
            else -> {
                // The listener's onClick runs first, then handler.a(1).
                val handler = target as h_2
                (arg as MultiActionClickListener).onClick(view)
                handler.a(1)
            }
        }
    }
}
