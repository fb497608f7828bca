/*
 * Routes LiveData emissions to lobby or daily task screen updates, choosing a branch by the
 * integer kind given at construction and casting each emitted value to the type that branch
 * expects. Kinds 0 to 5 cast the host to LobbyFragment, and any other kind casts it to
 * DailyTaskFragment, so a kind paired with the wrong fragment throws a ClassCastException. Kind 1
 * handles the IndiggDataState stream: it opens or replaces the OTP, tournament start and kcash
 * check popups kept in fields of the fragment, and it starts further observers and timers. Kind 4
 * creates a kind 5 instance of this class to watch the lazy chain wallet balance. The final branch
 * fills the daily task progress bar and countdowns.
 */
package com.nortalor.cyranix.views.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.core.NetworkStatus
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournamentDetails
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetLazyChainBalanceResponse
import com.nortalor.cyranix.indigg.domain.SaveAndGetSessionDataFromPreferences
import com.nortalor.cyranix.indigg.states.home.IndiggActivityDataState
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState
import com.nortalor.cyranix.indigg.view.dialogs.TournamentLobbyKcashCheckPopup
import com.nortalor.cyranix.indigg.view.dialogs.TournamentStartKcashPopup
import com.nortalor.cyranix.indigg.view.dialogs.ValidateOtpPopup
import com.nortalor.cyranix.indigg.vm.IndiggVm
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.nortalor.cyranix.rdb.dbModel.DailyTaskData
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.google.gson.Gson
import java.sql.DriverManager

/**
 * Shared observer for the lobby and daily task screens; [kind] selects which data it handles.
 */
class FragmentDataObserver(val fragment: Fragment, val kind: Int) :
    Observer<Any?> {
    /**
     * LiveData calls this on each emission. Each branch casts o to a nullable type, so null passes
     * through to that branch's own checks, while a value of another type throws.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val lobbyFragment: LobbyFragment = fragment as LobbyFragment
                // A timer starts only when the details object is non-null and its
                // tournament_status equals COMPLETED. A null value or any other status does
                // nothing.
                val activeTournamentDetails: ActiveTournamentDetails? = o as ActiveTournamentDetails?
                if (activeTournamentDetails?.tournament_status == "COMPLETED") {
                    // A new timer is created and started on every COMPLETED emission, so repeated
                    // emissions start repeated timers.
                    ActiveTournamentRewardsTimer(lobbyFragment).start()
                }
            }

            // Kind 1 tests each IndiggDataState subtype in turn. A null value, or a subtype not
            // listed, matches no branch and is ignored.
            1 -> {
                val lobbyFragment: LobbyFragment = fragment as LobbyFragment
                val dataUi: IndiggDataState? = o as IndiggDataState?
                if (dataUi is IndiggDataState.SessionApiSuccess) {
                    // Sets the app-wide isDebugMode flag, then hands the session data back to the
                    // view model as a SaveSessionCode event. indiggViewModel is asserted non-null,
                    // so it must be set before session states arrive.
                    CyraNixApp.isDebugMode = true
                    val sessionData = dataUi.data
                    lobbyFragment.indiggViewModel!!.onEvent(IndiggOnEventState.SaveSessionCode(sessionData))
                } else if (dataUi is IndiggDataState.GetOtpApiSuccess) {
                    val mobileNumber = dataUi.mobileNumber
                    val authCode = dataUi.authCode
                    val activity = lobbyFragment.getActivity()

                    // A new popup is shown only when the activity is attached and isDialogShowing
                    // reports the stored validateOtpPopup as not showing. Otherwise the emission
                    // is dropped.
                    if (activity != null && !LobbyFragment.isDialogShowing(
                            lobbyFragment.validateOtpPopup
                        )
                    ) {
                        // Any previous instance is dismissed before the field is replaced, so the
                        // fragment holds only the newest popup.
                        lobbyFragment.validateOtpPopup?.dismiss()

                        val validateOtpPopup = ValidateOtpPopup(mobileNumber, authCode)
                        // The callback wraps the fragment and is attached before show is called.
                        validateOtpPopup.callBack = (OtpVerifiedCallback(lobbyFragment))
                        lobbyFragment.validateOtpPopup = validateOtpPopup
                        SoundHandler.playPopupSound(activity)
                        lobbyFragment.validateOtpPopup!!.show(
                            lobbyFragment.activity!!.supportFragmentManager,
                            "ValidateOtpPopup"
                        )
                    }
                } else if (dataUi is IndiggDataState.DisplayOtpFlow) {
                    // The resume check runs only once while the OTP flow is enabled
                    if (dataUi.isOtpFlowEnabled && !lobbyFragment.isResumeCheckPending) {
                        val application: CyraNixApp? =
                            lobbyFragment.requireActivity().application as CyraNixApp?
                        val resumePopupWasShown: Boolean =
                            (lobbyFragment.activity as MainActivity).noDialogsShowing()
                        // Every check must hold: MainActivity reports no dialogs showing, Storage
                        // says the KCash popup has not been shown, the application is non-null
                        // with isFontLoaded exactly false, and firstTimeLaunchDialog is not
                        // visible. A null dialog counts as not visible.
                        if ((resumePopupWasShown
                                    && !Storage.getInstance().isKCashPopupShown
                                    && application != null)
                            && application?.isFontLoaded == false
                            && (lobbyFragment.activity as MainActivity).firstTimeLaunchDialog?.isVisible != true
                        ) {
                            val activity = lobbyFragment.getActivity()
                            if (activity != null) {
                                val session: SaveAndGetSessionDataFromPreferences =
                                    SaveAndGetSessionDataFromPreferences(activity)
                                val token: String? = session.getSessionToken()
                                // A stored session token is needed for the resume check
                                if (token?.isNotEmpty() == true) {
                                    if (!LobbyFragment.isDialogShowing(lobbyFragment.tournamentStartPopup)) {
                                        // The view model is created lazily through
                                        // ViewModelProvider with the fragment as owner, so later
                                        // lookups from the same fragment return the same IndiggVm
                                        // instance.
                                        if (lobbyFragment.indiggViewModel == null) {
                                            lobbyFragment.indiggViewModel =
                                                ViewModelProvider(
                                                    lobbyFragment,
                                                    AndroidViewModelFactory.getInstance(lobbyFragment.activity!!.application)
                                                )[IndiggVm::class.java]
                                        }

                                        // liveMatchAsync is called here with true and false, while
                                        // the RewardsAvailable branch below passes true and true.
                                        // The result of this call is read through
                                        // activeTournamentResponseLiveData, which is observed
                                        // right after.
                                        lobbyFragment.indiggViewModel!!.liveMatchAsync(
                                            true,
                                            false
                                        )

                                        // Each pass adds another ActiveTournamentObserver. The
                                        // isResumeCheckPending flag keeps this path to a single
                                        // pass.
                                        lobbyFragment.indiggViewModel!!.activeTournamentResponseLiveData.observe(
                                            lobbyFragment,
                                            ActiveTournamentObserver(lobbyFragment, application)
                                        )
                                    }
                                }
                            }
                        }
                        // The flag is set whether or not the inner checks passed. Any later
                        // DisplayOtpFlow therefore falls to the else branch, even when the flow is
                        // enabled.
                        lobbyFragment.isResumeCheckPending = true
                    } else if (lobbyFragment.getActivity() != null) {
                        val session: SaveAndGetSessionDataFromPreferences =
                            SaveAndGetSessionDataFromPreferences(lobbyFragment.requireActivity())
                        val token: String? = session.getSessionToken()
                        if (token != null && token.length > 0) {
                            lobbyFragment.indiggIconContainer!!.setVisibility(View.VISIBLE)
                        }
                    }
                } else if (dataUi is IndiggDataState.ActiveTournamentSuccess) {
                    val activeTournament: ActiveTournament = dataUi.activeTournament
                    val isFirstTimeUser = dataUi.isFirstTimeUser
                    // Entry fee and end timestamp are saved to Storage before the popup checks, so
                    // they are stored even when a start popup is already showing.
                    Storage.getInstance().setKGenEntryFee(activeTournament.buyInPrice
                        .toString())
                    Storage.getInstance().setKGenTournamentEnd(activeTournament.endsAtTimestamp)

                    val activity = lobbyFragment.getActivity()
                    if (activity != null
                        && !LobbyFragment.isDialogShowing(lobbyFragment.tournamentStartPopup)
                    ) {
                        // The old start popup is dismissed before being replaced, so only the
                        // newest instance stays referenced by the fragment.
                        lobbyFragment.tournamentStartPopup?.dismiss()
                        val tournamentStartPopup = TournamentStartKcashPopup(activeTournament, 0)
                        // The callback captures the fragment, along with the tournament and
                        // first-time flag from this emission.
                        tournamentStartPopup.callback = (TournamentJoinCallback(
                            lobbyFragment,
                            activeTournament,
                            isFirstTimeUser
                        ))
                        lobbyFragment.tournamentStartPopup = tournamentStartPopup
                        SoundHandler.playPopupSound(activity)
                        lobbyFragment.tournamentStartPopup!!.show(
                            lobbyFragment.activity!!.supportFragmentManager, "TournamentStartKcash"
                        )
                    }
                    // Whether or not a popup was shown, the progress bar is hidden and the icon
                    // container is re-enabled but hidden.
                    lobbyFragment.indiggProgressBar!!.setVisibility(View.GONE)
                    lobbyFragment.indiggIconContainer!!.setEnabled(true)
                    lobbyFragment.indiggIconContainer?.setVisibility(View.GONE)
                } else if (dataUi is IndiggDataState.GetSessionForCurrentContextSuccess) {
                    val activeTournamentIds = dataUi.tournaments

                    // Only the first tournament id in the list is opened with showIndiggHome. An
                    // empty list hides the icon container and progress bar instead.
                    if (!activeTournamentIds.isEmpty()) {
                        lobbyFragment.showIndiggHome(activeTournamentIds.get(0), false)
                    } else {
                        lobbyFragment.indiggIconContainer?.setVisibility(View.GONE)
                        lobbyFragment.indiggProgressBar!!.setVisibility(View.GONE)
                    }
                    lobbyFragment.indiggIconContainer!!.setEnabled(true)
                    lobbyFragment.indiggProgressBar!!.setVisibility(View.GONE)
                } else if (dataUi is IndiggDataState.DisplayIndiggLogo) {
                    lobbyFragment.indiggIconContainer?.setVisibility(View.GONE)
                } else if (dataUi is IndiggDataState.RewardsAvailable) {
                    // The active match is re-requested only when MainActivity reports no dialogs
                    // showing. Otherwise this state is dropped.
                    if ((lobbyFragment.requireActivity() as MainActivity).noDialogsShowing()) {
                        lobbyFragment.indiggViewModel!!.liveMatchAsync(true, true)
                    }
                } else if (dataUi is IndiggDataState.TournamentLobbyCashOnResumePopUpCallback) {
                    // When showPopup is false, no timer starts and only the icon container is
                    // hidden.
                    if (dataUi.showPopup) {
                        lobbyFragment.indiggProgressBar!!.setVisibility(View.GONE)
                        RewardsLeaderboardTimer(
                            lobbyFragment, dataUi.passiveTournamentId
                        ).start()
                    }
                    lobbyFragment.indiggIconContainer?.setVisibility(View.GONE)
                } else if (dataUi is IndiggDataState.DisplayLeaderBoard) {
                    // After opening the home view, this branch makes the icon container visible,
                    // unlike most branches here, which hide it.
                    lobbyFragment.showIndiggHome(dataUi.tournamentId, false)
                    lobbyFragment.indiggIconContainer!!.setVisibility(View.VISIBLE)
                } else if (dataUi is IndiggDataState.RewardsLeaderboardData) {
                    // The rewards popup is built only after several guards pass in order:
                    // MainActivity shows no dialogs, the start popup is absent or hidden, the
                    // fragment tagged LobbyFragment in the activity is a LobbyFragment, and the
                    // stored kcash check popup is not showing.
                    val resumePopupWasShown: Boolean =
                        (lobbyFragment.getActivity() as MainActivity).noDialogsShowing()
                    if (resumePopupWasShown) {
                        // The rewards popup is not shown over the tournament start popup
                        val tournamentStartPopup: Fragment? = lobbyFragment.tournamentStartPopup
                        if (tournamentStartPopup == null || !tournamentStartPopup.isVisible) {
                            val currentFragment: Fragment? =
                                lobbyFragment.activity!!.supportFragmentManager.findFragmentByTag(
                                    "LobbyFragment"
                                )
                            // findFragmentByTag returns null or another type when the lobby is not
                            // the tagged fragment, and either case skips the popup.
                            if (currentFragment is LobbyFragment) {
                                val activity = lobbyFragment.getActivity()
                                if (activity != null
                                    && !LobbyFragment.isDialogShowing(lobbyFragment.tournamentKcashCheckPopup)
                                ) {
                                    // Dismiss the kcash check popup if it is already open
                                    lobbyFragment.tournamentKcashCheckPopup?.dismiss()
                                    // The view model's flag is checked last, so an on-resume
                                    // rewards popup that is already displayed blocks a second one.
                                    val isRewardPopUpShown: Boolean =
                                        lobbyFragment.indiggViewModel!!.isOnRewardsOnResumePopUpDisplayed()
                                    if (!isRewardPopUpShown) {
                                        val popup = TournamentLobbyKcashCheckPopup()
                                        // Arguments travel in a Bundle under the keys
                                        // rewardsAmount, loggedInUserRank and dataList, and the
                                        // popup must read them with the same keys. The leaderboard
                                        // list is copied into an ArrayList because
                                        // putParcelableArrayList takes that type.
                                        val bundle: Bundle = Bundle()
                                        bundle.putInt("rewardsAmount", dataUi.rewardsAmount)
                                        bundle.putString(
                                            "loggedInUserRank",
                                            dataUi.loggedInUserRank
                                        )
                                        bundle.putParcelableArrayList(
                                            "dataList",
                                            ArrayList(dataUi.leaderBoardList)
                                        )
                                        popup.setArguments(bundle)
                                        lobbyFragment.tournamentKcashCheckPopup = popup
                                        popup.callback = (KcashCheckCallback(
                                            lobbyFragment
                                        ))
                                        SoundHandler.playPopupSound(activity)
                                        lobbyFragment.tournamentKcashCheckPopup!!.show(
                                            lobbyFragment.activity!!.supportFragmentManager,
                                            "TournamentLobbyKcashCheckPopup"
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else if (dataUi is IndiggDataState.ApiError) {
                    // The error message goes to DriverManager.println. The progress bar is then
                    // hidden and the icon container re-enabled, so the user can try again.
                    DriverManager.println(dataUi.message)
                    lobbyFragment.indiggProgressBar!!.setVisibility(View.GONE)
                    lobbyFragment.indiggIconContainer?.setEnabled(true)
                }
            }

            // Kind 2 receives a Boolean. Only an explicit false acts: it hides the loading bar and
            // detaches this fragment from DailyTaskManager's resultLiveData. True or null changes
            // nothing.
            2 -> {
                val lobbyFragment: LobbyFragment = fragment as LobbyFragment
                val showDailyTasksLabel: Boolean? = o as Boolean?
                if (showDailyTasksLabel != null && !showDailyTasksLabel) {
                    lobbyFragment.loadingProgressBar.setVisibility(View.GONE)
                    // removeObservers with the fragment as owner drops every observer that
                    // fragment registered on this LiveData, not just one.
                    DailyTaskManager.getInstance().resultLiveData
                        .removeObservers(lobbyFragment)
                }
            }

            3 -> {
                val lobbyFragment: LobbyFragment = fragment as LobbyFragment
                val taskData: DailyTaskData? = o as DailyTaskData?

                if (taskData == null) {
                    // Null task data hides the count text and tick icon through CommonUtil.hide
                    // and leaves the loading bar as it is.
                    CommonUtil.hide(lobbyFragment.dailyTaskCountText)
                    CommonUtil.hide(lobbyFragment.dailyTaskTickIcon)
                } else {
                    val loadingProgressBar: View? = lobbyFragment.loadingProgressBar
                    // The loading bar is hidden only if it exists and is visible, so a null bar is
                    // skipped.
                    if (loadingProgressBar != null && loadingProgressBar.getVisibility() == View.VISIBLE) {
                        loadingProgressBar.setVisibility(View.GONE)
                    }
                    if (taskData.taskGroup != null && taskData.taskGroup!!.taskList != null) {
                        // When a task list is present, MainUiRunnable runs on a new thread with
                        // the fragment and data. Data without a group or list only hides the
                        // loading bar.
                        Thread(
                            MainUiRunnable(
                                7, lobbyFragment,
                                taskData
                            )
                        ).start()
                    }
                }
            }

            4 -> {
                val lobbyFragment: LobbyFragment = fragment as LobbyFragment
                val indiggActivityDataState: IndiggActivityDataState? =
                    o as IndiggActivityDataState?
                if (indiggActivityDataState is IndiggActivityDataState.LiveGameFlow) {
                    val isPopUpShown: Boolean = indiggActivityDataState.isPopUpShown
                    val activeTournament: ActiveTournament? =
                        indiggActivityDataState.activeTournament
                    if (isPopUpShown) {
                        // activeTournament is asserted non-null, so a LiveGameFlow with the popup
                        // shown must carry a tournament.
                        lobbyFragment.indiggViewModel!!.onEvent(IndiggOnEventState.JoinTournament(activeTournament!!))

                        // call wallet balance api call here
                        if (NetworkStatus.isNetworkAvailable(lobbyFragment.requireActivity())) {
                            // Each balance request is sent only when NetworkStatus reports a
                            // network, but the observers are attached either way. LiveData hands
                            // its latest value to a newly active observer, so a stored balance can
                            // still arrive offline.
                            lobbyFragment.indiggViewModel!!.getWalletBalance()
                        }
                        // Earlier wallet observers for this fragment are removed before a new one
                        // is added.
                        val walletBalanceObserver = WalletBalanceObserver()
                        lobbyFragment.indiggViewModel!!.walletLiveData.removeObservers(lobbyFragment)
                        lobbyFragment.indiggViewModel!!.walletLiveData.observe(
                            lobbyFragment,
                            walletBalanceObserver
                        )
                        if (NetworkStatus.isNetworkAvailable(lobbyFragment.requireActivity())) {
                            lobbyFragment.indiggViewModel!!.getWalletLazyChainBalance()
                        }
                        // The lazy chain LiveData gets the same clear-then-observe handling, with
                        // a kind 5 instance of this class as its observer.
                        lobbyFragment.indiggViewModel!!.walletLazyChainLiveData.removeObservers(lobbyFragment)
                        lobbyFragment.indiggViewModel!!.walletLazyChainLiveData.observe(
                            lobbyFragment,
                            FragmentDataObserver(lobbyFragment, 5)
                        )
                        // The earn kcash button is hidden once the join event and balance requests
                        // have been issued.
                        lobbyFragment.earnKcashButton!!.setVisibility(View.GONE)
                    }
                }
            }

            5 -> {
                val lobbyFragment: LobbyFragment = fragment as LobbyFragment
                val lazyChainBalance: GetLazyChainBalanceResponse? =
                    o as GetLazyChainBalanceResponse?
                if (lazyChainBalance!!.earnedBalance != null) {
                    lobbyFragment.indiggWalletText!!.setVisibility(View.VISIBLE)
                    // Example: with a minimum redeem of 100, a balance of 150 shows REDEEM on one
                    // line and the balance with KCash below it. A balance of 40 shows only the
                    // balance with KCash. A balance equal to the minimum also gets REDEEM.
                    if (lazyChainBalance.earnedBalance!!
                            .toDouble() >= Storage.getInstance().getIndiGGMinRedeem()
                    ) {
                        lobbyFragment.indiggWalletText!!.setText(
                            "REDEEM\n"
                                    + lazyChainBalance.earnedBalance.toString() + " KCash"
                        )
                    } else {
                        lobbyFragment.indiggWalletText!!.setText(
                            lazyChainBalance.earnedBalance
                                .toString() + " KCash"
                        )
                    }
                } else {
                    lobbyFragment.indiggWalletText!!.setVisibility(View.GONE)
                }
            }

            else -> {
                // Any kind other than 0 to 5 treats the host as DailyTaskFragment and the value as
                // DailyTaskData. Null data changes nothing.
                val dailyTaskFragment: DailyTaskFragment = fragment as DailyTaskFragment
                val taskData: DailyTaskData? = o as DailyTaskData?

                if (taskData != null) {
                    // The three reward thresholds are written as text by concatenating each one
                    // onto an empty string.
                    dailyTaskFragment.binding.progress1
                        .setText("" + taskData.rewardGroup.reward1.requiredPoints)
                    dailyTaskFragment.binding.progress2
                        .setText("" + taskData.rewardGroup.reward2.requiredPoints)
                    dailyTaskFragment.binding.progress3
                        .setText("" + taskData.rewardGroup.reward3.requiredPoints)

                    // The adapter's list is replaced and fully refreshed only while firstLoad is
                    // set. Later emissions update points and timers, but not the task list.
                    if (dailyTaskFragment.firstLoad) {
                        if (taskData.taskGroup != null && taskData.taskGroup!!.taskList != null) {
                            dailyTaskFragment.adapter!!.tasks =
                                DailyTaskFragment.toTaskList(
                                    taskData.taskGroup!!.taskList
                                )
                            dailyTaskFragment.adapter!!.notifyDataSetChanged()
                        }
                    }
                    if (taskData.taskGroup != null) {
                        Gson().toJson(
                            DailyTaskFragment.toTaskList(
                                taskData.taskGroup!!.taskList
                            )
                        )
                    }
                    val reward1: Long = taskData.rewardGroup.reward1.requiredPoints
                    val reward2: Long = taskData.rewardGroup.reward2.requiredPoints
                    val reward3: Long = taskData.rewardGroup.reward3.requiredPoints
                    val totalEarnedPoints: Long = taskData.rewardGroup.totalEarnedPoints
                    val totalEarnedWidth: Float
                    val percent: Float
                    // Progress is scaled to the segment of the reward tier currently reached
                    if (totalEarnedPoints <= reward1) {
                        percent =
                            totalEarnedPoints.toFloat() / reward1.toFloat()
                        totalEarnedWidth = 13.0f
                    } else if (totalEarnedPoints <= reward2) {
                        totalEarnedWidth = 55.0f
                        percent =
                            totalEarnedPoints.toFloat() / reward2.toFloat()
                    } else {
                        // Points above reward3 give a percent over 1. For example, 300 against 200
                        // gives a width of 144, beyond 96.
                        totalEarnedWidth = 96.0f
                        percent =
                            totalEarnedPoints.toFloat() / reward3.toFloat()
                    }
                    // toInt truncates toward zero, so 7.8 becomes 7. If reward1 and the points are
                    // both zero, the 0/0 NaN converts to 0.
                    val width: Int = (percent * totalEarnedWidth).toInt()

                    // The width, points and data are posted to progressText, so
                    // FragmentUpdateRunnable runs on the main thread after work already queued for
                    // that view.
                    dailyTaskFragment.binding.progressText.post(
                        FragmentUpdateRunnable(
                            dailyTaskFragment, width, totalEarnedPoints,
                            taskData
                        )
                    )
                    if (taskData.taskGroup != null) {
                        // The current time is taken in whole seconds, so both end timestamps are
                        // treated as seconds. An end in the past gives a negative count.
                        val timestamp: Long = System.currentTimeMillis() / 1000L
                        // Both countdowns are set only when taskGroup is present. taskSecondsLeft
                        // uses the group's end time, while rewardSecondsLeft uses the data's own
                        // endTimestamp.
                        dailyTaskFragment.taskSecondsLeft =
                            taskData.taskGroup!!.endTimestamp - timestamp
                        dailyTaskFragment.rewardSecondsLeft = taskData.endTimestamp - timestamp
                    }
                }
            }
        }
    }
}
