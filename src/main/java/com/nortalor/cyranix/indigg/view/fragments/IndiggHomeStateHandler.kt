/*
 * Turns values from a view-model stream into view updates on the fragment, acting as a plain
 * one-argument function. The index chosen at construction fixes which state family each value is
 * cast to: home data for the leaderboard, wallet, rewards and redeem views, or lobby data for the
 * OTP flow. All lasting state lives on the fragment (leaderboard items and adapter, popup
 * references, otpRequested), so this handler keeps none of its own. The OTP popup appears only if
 * the fragment set otpRequested before the matching success state arrives.
 */
package com.nortalor.cyranix.indigg.view.fragments

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.states.home.IndiggHomeDataState
import com.nortalor.cyranix.indigg.states.home.IndiggHomeEventState
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.indigg.view.adapters.LeaderBoardAdapter
import com.nortalor.cyranix.indigg.view.adapters.TransactionsAdapter
import com.nortalor.cyranix.indigg.view.dialogs.RedirectTimerPopup
import com.nortalor.cyranix.indigg.view.dialogs.ValidateOtpPopup
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.media.SoundHandler

/**
 * Implementing (Any?) -> Unit lets an instance be passed anywhere a plain function of one nullable
 * value is accepted.
 */
class IndiggHomeStateHandler(
    val fragment: IndiggHomeFragment,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // Index 0 observes home data states, any other index observes lobby data states
        when (index) {
            0 -> {
                // A null or wrongly typed value throws here, so each instance must only receive
                // values whose type matches its index; after the cast, the when below can test
                // subclasses directly.
                it as IndiggHomeDataState
                when (it) {
                    is IndiggHomeDataState.LeaderboardLoading -> {
                        // A false loading flag goes straight to the list screen state without
                        // waiting for a list to arrive.
                        if (it.isLoading)
                            fragment.updateLeaderBoardState(IndiggHomeFragment.Companion.LeaderBoardScreenState.ScreenLoading)
                        else
                            fragment.updateLeaderBoardState(IndiggHomeFragment.Companion.LeaderBoardScreenState.ScreenLeaderBoardWithList)
                    }

                    is IndiggHomeDataState.ApiError -> {
                        // API errors are not shown on this screen
                    }

                    is IndiggHomeDataState.LeaderboardUserDataList -> {
                        // The loader is hidden and the content shown on every list emission,
                        // including an empty one.
                        fragment.leaderBoardLoader.isVisible = false
                        fragment.leaderBoardContent.isVisible = true

                        // Update rank and score text
                        fragment.rankText.text = it.loggedInUserRank
                        val leaderBoardList = it.leaderBoardList
                        fragment.scoreText.text = it.loggedInUserScore

                        // An empty list swaps the RecyclerView for the error text, while the rank
                        // and score already set above stay on screen.
                        if (leaderBoardList.isNotEmpty()) {
                            // Update local data
                            val existingItems = fragment.leaderBoardItems
                            if (leaderBoardList.isNotEmpty()) {
                                // The adapter and layout manager are created only on the first
                                // non-empty list; later emissions reuse them so earlier rows
                                // remain.
                                if (fragment.leaderBoardAdapter == null) {
                                    fragment.leaderBoardAdapter = LeaderBoardAdapter(existingItems)
                                    fragment.leaderBoardList.apply {
                                        layoutManager = LinearLayoutManager(fragment.activity)
                                        adapter = fragment.leaderBoardAdapter
                                    }
                                }
                                // Only entries not already present (by equals) are kept, so
                                // re-emitting the same page adds nothing. Example: 10 existing
                                // rows and 15 incoming, 10 of them equal to existing ones, leaves
                                // 5 new rows.
                                val newItems = leaderBoardList.filter { data -> data !in existingItems }
                                if (newItems.isNotEmpty()) {
                                    // The size is read before addAll; with 10 existing and 5 new
                                    // rows, the adapter is told about inserts at positions 10
                                    // through 14.
                                    val oldSize = existingItems.size
                                    existingItems.addAll(newItems)
                                    // The non-null assertion relies on the adapter having been
                                    // assigned earlier in this same branch.
                                    fragment.leaderBoardAdapter!!.notifyItemRangeInserted(oldSize, newItems.size)
                                }

                                fragment.updateLeaderBoardState(IndiggHomeFragment.Companion.LeaderBoardScreenState.ScreenLeaderBoardWithList)
                            } else {
                                fragment.updateLeaderBoardState(IndiggHomeFragment.Companion.LeaderBoardScreenState.ScreenLeaderBoardEmptyList)
                            }

                            fragment.leaderBoardList.isVisible = true
                            fragment.leaderBoardErrorText.isVisible = false
                        } else {
                            fragment.leaderBoardList.isVisible = false
                            fragment.leaderBoardErrorText.isVisible = true
                        }
                    }

                    is IndiggHomeDataState.WithDrawWalletResult -> {
                        // The open-app loading state is cleared for both successful and failed
                        // results.
                        fragment.setOpenAppLoading(false)
                        if (fragment.activity != null && it.isSuccess) {
                            val balance = fragment.indiggHomeVm.getLazyBalance()
                            // A new redirect popup is built only when none exists or the previous
                            // one is not visible, so repeated success results while a popup is
                            // showing do not stack dialogs.
                            if (fragment.activity != null && (fragment.redirectTimerPopup == null || !fragment.redirectTimerPopup!!.isVisible)) {
                                fragment.redirectTimerPopup = RedirectTimerPopup(balance)
                                // The listener is attached before show so that timer callbacks
                                // reach the fragment.
                                fragment.redirectTimerPopup?.timerDialogListener =
                                    TimerDialogCallBack(fragment)
                                SoundHandler.playPopupSound(fragment.requireActivity())
                                fragment.redirectTimerPopup?.show(
                                    fragment.requireActivity().supportFragmentManager,
                                    "RedirectTimerPopup"
                                )
                            }
                        }
                    }

                    is IndiggHomeDataState.RewardsAvailable -> {
                        fragment.showKCashLoader(false)
                        if (it.isRewardsAvailable) {
                            fragment.kCashActions.isVisible = true
                            // The amount is inserted into the label as-is, with no formatting.
                            fragment.kCashText.text = "Collect your ${it.rewardsAmount} Kcash rewards"
                        } else {
                            fragment.kCashActions.isVisible = false
                        }
                    }

                    is IndiggHomeDataState.RewardsClaimed -> {
                        // The toast appears only for a successful claim while the fragment is
                        // attached to an activity.
                        if (it.isRewardsClaimed)
                            fragment.activity?.let { activity ->
                                val succText = activity.resources.getString(R.string.str_kcash_claimed_success)
                                FontCache.CustomToast.getInstance().apply {
                                    message = succText
                                    show()
                                }
                            }
                        // This event is sent after every claim result, whatever isRewardsClaimed
                        // holds.
                        fragment.indiggHomeVm.onEvent(IndiggHomeEventState.InitiateIsRewardsPresent(false))
                    }

                    is IndiggHomeDataState.WalletBalanceAndTransactionList -> {
                        val walletBalance = it.amount
                        // The amount is saved to Storage as a string.
                        Storage.getInstance().indiggWalletAmt = walletBalance.toString()
                        val transactionsList = it.walletTransaction
                        if (transactionsList.isNotEmpty()) {
                            // A new layout manager and adapter are set on each emission, replacing
                            // the whole transaction list rather than appending to it.
                            fragment.walletTransactionsList.apply {
                                layoutManager = LinearLayoutManager(fragment.activity)
                                adapter = TransactionsAdapter(transactionsList)
                            }
                            fragment.updateWalletState(IndiggHomeFragment.Companion.WalletScreenState.ListVisibleWithItems)
                        } else {
                            fragment.updateWalletState(IndiggHomeFragment.Companion.WalletScreenState.ListVisibleWithoutItems)
                        }
                        // These three labels take their values from the view model, not from the
                        // amount carried by this state.
                        fragment.winningAmount.text = fragment.indiggHomeVm.getEarnedBalance().toString()
                        fragment.bonusAmount.text = fragment.indiggHomeVm.getBonusBalance().toString()
                        fragment.totalAmount.text = fragment.indiggHomeVm.getWalletBalance().toString()

                        val balance = fragment.indiggHomeVm.getEarnedBalance()
                        // The stored minimum is converted to Long and compared with the earned
                        // (winnings) balance only. Example: with a minimum of 100, earnings of 150
                        // take the voucher branch, while earnings of 40 take the branch below.
                        val minBalance = Storage.getInstance().indiGGMinRedeem.toLong()
                        if (minBalance <= balance) {
                            fragment.exclamationIcon.visibility = View.VISIBLE
                            fragment.redeemVoucherText.visibility = View.VISIBLE
                            fragment.redeemWinningText.visibility = View.GONE
                            fragment.redeemWarningText.text =
                                fragment.getString(R.string.redeem_transfer_all_kcash)
                        } else if (minBalance > balance || balance == 0L) {
                            fragment.exclamationIcon.visibility = View.GONE
                            fragment.redeemWarningText.text =
                                fragment.getString(R.string.when_you_redeem_all_kcash)
                            fragment.redeemVoucherText.visibility = View.GONE
                            fragment.redeemWinningText.visibility = View.VISIBLE
                            // Example: a minimum of 100 and a balance of 40 give 60, so the text
                            // reads "Need 60 more to redeem voucher."
                            val needMoreKcash = minBalance - balance
                            fragment.redeemWinningText.text = "You have $balance KCash from winnings.\nNeed $needMoreKcash more to redeem voucher."
                            val fullText =
                                fragment.redeemWinningText.text.toString()
                            val spannableString = SpannableString(fullText)
                            val greenColor =
                                fragment.requireActivity().getColor(R.color.green_color)
                            val foregroundSpan = ForegroundColorSpan(greenColor)
                            // The search pattern includes " more", so it matches the shortfall
                            // clause and not the balance figure earlier in the text. With 60
                            // missing, the span covers exactly "60 more", from its index to that
                            // index plus the pattern length.
                            val startIndex =
                                fullText.indexOf("$needMoreKcash more", 0, false)
                            val endIndex =
                                fullText.indexOf("$needMoreKcash more", 0, false)
                            spannableString.setSpan(
                                foregroundSpan,
                                startIndex,
                                "$needMoreKcash more".length + endIndex,
                                0
                            )
                            // The spannable replaces the plain text set above and keeps the same
                            // characters, adding the green span.
                            fragment.redeemWinningText.text = spannableString
                            fragment.redeemWinningText.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            }

            else -> {
                // The lobby branch reacts only to the OTP success state and ignores every other
                // lobby state.
                it as IndiggDataState
                when (it) {
                    is IndiggDataState.GetOtpApiSuccess -> {
                        val mobNum = it.mobileNumber
                        val authCode = it.authCode

                        // The popup opens only when the fragment has asked for an OTP. Because the
                        // flag is cleared once the popup is shown, a repeat of the same success
                        // state does not reopen it.
                        if (fragment.otpRequested) {
                            fragment.setOpenAppLoading(false)
                            if (fragment.requireActivity() != null && (fragment.validateOtpPopup == null || !fragment.validateOtpPopup!!.isVisible)) {
                                // Any earlier popup that is not visible is dismissed before its
                                // reference is replaced.
                                fragment.validateOtpPopup?.dismiss()

                                // The mobile number and auth code from the state are passed on to
                                // the popup.
                                fragment.validateOtpPopup = ValidateOtpPopup(mobNum, authCode)

                                fragment.validateOtpPopup?.callBack =
                                    ValidateOtpCallBack(fragment)

                                fragment.otpRequested = false
                                SoundHandler.playPopupSound(fragment.requireActivity())
                                // This popup uses the fragment's child manager, whereas the
                                // redirect popup uses the activity's support manager.
                                fragment.validateOtpPopup?.show(
                                    fragment.childFragmentManager,
                                    "ValidateOtpPopup"
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
