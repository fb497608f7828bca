/*
 * Routes one callback value to one of many handlers, chosen by the integer selector given at
 * construction, so one function type can stand in for many different listeners. Each call casts
 * the stored target and the incoming value to the types that branch expects. It then either hands
 * them to a static handler or, for the shop, tournament popup, OTP and reward branches, updates
 * the target directly. A target or value that does not match the branch's types fails with a
 * ClassCastException at the cast. Any selector outside 0 to 28 falls through to the friends-list
 * branch.
 */
package app.cyranix.callbacks

import app.rewards.RewardClaimCallback
import app.tables.purchase.ShopCallback
import app.cyranix.callbacks.k0_2
import app.cyranix.callbacks.l0_2
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.InitRewardedAds
import com.nortalor.cyranix.inApp.InAppShopFragment
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState
import com.nortalor.cyranix.indigg.view.dialogs.TournamentLobbyKcashCheckPopup
import com.nortalor.cyranix.indigg.view.dialogs.TournamentStartKcashConfirmSkipPopup
import com.nortalor.cyranix.indigg.view.dialogs.TournamentStartKcashPopup
import com.nortalor.cyranix.indigg.view.dialogs.ValidateOtpPopup
import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.models.ShopData
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.RewardAndBuddyFunction
import com.google.android.gms.ads.FullScreenContentCallback
import com.inmobi.media.Ek
import com.inmobi.media.Ha
import com.inmobi.media.He
import com.inmobi.media.Kc
import com.inmobi.media.N2
import com.inmobi.media.Sh
import com.inmobi.media.Tf
import com.inmobi.media.W
import com.inmobi.media.Xa
import com.inmobi.media.Y5
import com.inmobi.media.Z
import com.inmobi.media.bf_2
import com.inmobi.media.c6_2
import com.inmobi.media.d6_2
import com.inmobi.media.e2_2
import com.inmobi.media.i6_2
import com.inmobi.media.qe_2
import com.inmobi.media.tf_2
import com.inmobi.media.u4_2
import com.inmobi.media.ub_2
import com.inmobi.media.va_2
import com.inmobi.media.vb
import com.inmobi.media.xi_2
import com.inmobi.media.z5_2
import com.inmobi.media.z7_2
import org.json.JSONObject

/**
 * target is untyped because its real type depends on selector, so the two must be created as a
 * matching pair for each branch's cast to succeed.
 */
class CallbackDispatcher(val target: Any?, val selector: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) { when (selector) {
        // Selector 0 ignores the incoming value and uses only the target.
        0 -> k0_2((target as l0_2).a.a(null), null, null)
        1 -> Ek.a((target as Ek), (value as N2))
        2 -> Ha.a((target as Ha), (value as bf_2))
        3 -> Kc.a((target as IntArray), (value as N2))
        4 -> Sh.a((target as Set<*>), (value as u4_2))
        5 -> Xa.a((target as Xa), (value as N2))
        6 -> Y5.a((target as Y5), (value as JSONObject))
        7 -> Z.a((target as Z), (value as W))
        8 -> c6_2.a((target as c6_2), (value as String))
        9 -> d6_2.a((target as d6_2), (value as JSONObject))
        10 -> e2_2.a((target as e2_2), (value as i6_2))
        11 -> qe_2.a((target as He), (value as Short))
        12 -> tf_2.a((target as tf_2), (value as Throwable))
        13 -> ub_2.a((target as vb), (value as W))
        14 -> va_2.a((target as va_2), (value as i6_2))
        15 -> xi_2.a((target as xi_2), (value as Boolean))
        16 -> z5_2.a((target as z5_2), (value as Throwable))
        17 -> z7_2.a((target as Tf), (value as xi_2))
        // Selectors 18 and 19 hand the typed target and value to app-level static handlers instead
        // of acting here.
        18 -> MainViewModel.deliverConfig((target as ResponseCallback<ConfigResponse>), (value as ConfigResponse))
        19 -> InitRewardedAds.handleAdCallback((target as FullScreenContentCallback), (value as String))
        20 -> {
            val fragment = target as InAppShopFragment
            // A null map leads to the else branch, which calls getShopDataConfig on the activity's
            // view model, and only when the fragment sits in a MainActivity whose view model is
            // set.
            val shopData = value as Map<String, Any?>?
            if (shopData != null) {
                try {
                    // Tabs follow the map's key iteration order, and the first key's data is shown
                    // at once. An empty map gives the tabs an empty list and shows nothing. Any
                    // exception, such as a value that is not ShopData, is printed and swallowed.
                    val keys = shopData.keys.toList()
                    fragment.setupTabs(keys, ShopCallback(2, fragment, shopData, keys))
                    if (keys.isNotEmpty()) {
                        fragment.showShopData(shopData[keys[0]] as ShopData?)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                (fragment.activity as? MainActivity)?.mainViewModel?.getShopDataConfig()
            }
            Unit
        }
        21 -> {
            val popup = target as TournamentLobbyKcashCheckPopup
            when (val state = value as IndiggDataState?) {
                is IndiggDataState.ApiError -> {
                    // An API error hides the loader and dismisses the popup without reporting a
                    // result.
                    popup.setLoaderVisible(false)
                    popup.dispatchDismissed()
                }

                is IndiggDataState.TournamentLobbyCashPopUpCallback -> {
                    popup.setLoaderVisible(false)
                    // The callback gets the popup's redeemed value only when the state asks to go
                    // to the tournament; otherwise the popup is only dismissed.
                    if (state.navigateToTournament) {
                        popup.callback?.onResult(popup.redeemed)
                    } else {
                        popup.dispatchDismissed()
                    }
                }

                is IndiggDataState.ClaimRewardsStatus -> {
                    // Claiming rewards shows the loader and sends a lobby cash popup event to the
                    // view model. Only the ApiError and popup callback branches hide the loader
                    // again.
                    popup.setLoaderVisible(true)
                    popup.viewModel.onEvent(IndiggOnEventState.TournamentLobbyCashPopUpCallback())
                }

                else -> {}
            }
            Unit
        }
        22 -> {
            val popup = target as TournamentStartKcashConfirmSkipPopup
            // States other than join success or failure, including null, are ignored.
            when (value as IndiggDataState?) {
                is IndiggDataState.JoinTournamentApiSuccess -> {
                    popup.showProgress(false)
                    popup.callback?.onConfirm()
                    // The dialog is dismissed only while it still has a context, and the callback
                    // is cleared afterwards so a later state cannot call onConfirm a second time.
                    popup.dialog
                        ?.takeIf { it.context != null }
                        ?.dismiss()
                    popup.callback = null
                }

                is IndiggDataState.JoinTournamentApiFailure -> {
                    popup.showProgress(false)
                    // On failure the popup stays open, and the toast text is null if the popup has
                    // no context.
                    val toastMessage = popup.context
                        ?.resources
                        ?.getString(R.string.str_otp_validation_failed)
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = toastMessage
                    toast.show()
                }

                else -> {}
            }
            Unit
        }
        23 -> {
            val popup = target as TournamentStartKcashPopup
            when (val state = value as IndiggDataState?) {
                is IndiggDataState.JoinTournamentApiSuccess -> {
                    popup.showProgress(false)
                    // Same flow as selector 22, except that the callback receives the success flag
                    // through onProgressChanged instead of onConfirm.
                    popup.callback
                        ?.onProgressChanged(state.isSuccess)
                    popup.dialog
                        ?.takeIf { it.context != null }
                        ?.dismiss()
                    popup.callback = null
                }

                is IndiggDataState.JoinTournamentApiFailure -> {
                    popup.showProgress(false)
                    val toastMessage = popup.context
                        ?.resources
                        ?.getString(R.string.str_otp_validation_failed)
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = toastMessage
                    toast.show()
                }

                else -> {}
            }
            Unit
        }
        24 -> {
            val popup = target as ValidateOtpPopup
            when (value as IndiggDataState?) {
                is IndiggDataState.ValidateOtpApiSuccess -> {
                    popup.setLoading(false)
                    popup.callBack?.onVerified()
                    popup.dialog
                        ?.takeIf { it.context != null }
                        ?.dismiss()
                    popup.callBack = null
                }

                is IndiggDataState.GetOtpApiFailure -> {
                    // A failed OTP request keeps the popup open and shows the already-registered
                    // message.
                    popup.setLoading(false)
                    val toastMessage = popup.context
                        ?.resources
                        ?.getString(R.string.mobile_number_already_registered)
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = toastMessage
                    toast.show()
                }

                is IndiggDataState.CloseOtpDialog -> {
                    // Unlike the success branch, this dismisses the popup itself and leaves
                    // callBack set.
                    popup.dismiss()
                }

                else -> {}
            }
            Unit
        }
        25 -> {
            // A null result becomes (-1, null). Otherwise "m" defaults to -1 and "t" to null, so
            // {"m":3} gives (3, null).
            val listener = target as (Int, JSONObject?) -> Any?
            val returnResult = value as JSONObject?
            if (returnResult == null) {
                listener.invoke(-1, null)
            } else {
                listener.invoke(
                    returnResult.optInt("m", -1),
                    returnResult.optJSONObject("t")
                )
            }
            Unit
        }
        26 -> {
            // The target receives null when the result is null or holds no object under "d".
            val returnResult = value as JSONObject?
            (target as (JSONObject?) -> Any?).invoke(returnResult?.optJSONObject("d"))
            Unit
        }
        27 -> {
            val callback = target as RewardClaimCallback
            val returnResult = value as JSONObject?
            if (returnResult == null) {
                callback.invoke(-1, false)
            } else {
                // The message reaches the callback only when "s" is true:
                // {"s":false,"m":5,"r":true} gives (-1, true), and a null result gives (-1,
                // false).
                val isSuccess = returnResult.optBoolean("s", false)
                val message = returnResult.optInt("m", -1)
                val isRevealed = returnResult.optBoolean("r", false)
                callback.invoke(
                    if (isSuccess) message else -1,
                    isRevealed
                )
            }
            Unit
        }
        28 -> {
            // Handles its result exactly as selector 25 does.
            val listener = target as (Int, JSONObject?) -> Any?
            val returnResult = value as JSONObject?
            if (returnResult == null) {
                listener.invoke(-1, null)
            } else {
                listener.invoke(
                    returnResult.optInt("m", -1),
                    returnResult.optJSONObject("t")
                )
            }
            Unit
        }
        else -> {
            // The friends array is passed as null when the result is null or holds no array under
            // "friends".
            val returnResult = value as JSONObject?
            (target as RewardAndBuddyFunction).invoke(returnResult?.optJSONArray("friends"))
            Unit
        }
    }
    }
}
