/*
 * Exercises IndiggVm and IndiggHomeVm against StandInServer and IndiggRoute; both ViewModels come
 * from one ViewModelStore through the application factory. Each LiveData is recorded into an
 * observeForever list, and await polls such a list until a state of the wanted type, optionally
 * passing a predicate, appears. The helpers build on one another: session creates and saves a
 * session, joined adds the active tournament and joins it, and score submits points and re-queries
 * the home leaderboard until it shows them. Each test starts with cleared IndiGG preferences and a
 * random user id.
 */
package com.nortalor.cyranix.indigg.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.nortalor.cyranix.ShadowGoogleApiAvailability
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.NewTransactionsResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.Transactions
import com.nortalor.cyranix.indigg.states.home.IndiggHomeDataState
import com.nortalor.cyranix.indigg.states.home.IndiggHomeEventState
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.views.dialogs.Lobby
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.IndiggRoute
import standin.StandInServer
import java.util.Collections
import java.util.UUID

/**
 * The IndiGG jobs through the lobby's IndiggVm and the home screen's IndiggHomeVm, each built the way its
 * screen builds it (ViewModelProvider with the application factory), against the stand-in platform.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class IndiggJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val owner = object : ViewModelStoreOwner {
        // Both ViewModels share one store, so homeVm returns the same IndiggHomeVm instance on
        // every call for the life of the test.
        override val viewModelStore = ViewModelStore()
    }
    private val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(app)
    private val vm = ViewModelProvider(owner, factory)[IndiggVm::class.java]
    /**
     * Recording starts at construction, before any request, so no lobby state is missed.
     * observeForever needs no lifecycle owner.
     */
    private val lobby = collect(vm.sessionLiveData)

    @Before
    fun setUp() {
        StandInServer.start()
        // Drops any session or mobile number an earlier test left behind. For example, the first
        // redeem must be refused because no number is linked yet.
        SharedPrefUtils.clearPreferences(vm.context)
        FontCache.CustomToast.instance = null
        // The id lies between 100000 and 165535: the low 16 bits of a random hash are added to
        // 100000, so 0x1234 (4660) gives 104660.
        Storage.getInstance().setUserID((100000 + UUID.randomUUID().hashCode().and(0xffff)).toString())
    }

    private fun <T> collect(live: LiveData<T>): MutableList<T> {
        // Wrapped as synchronized, and await locks the same list while it filters, so observer
        // additions don't interleave with a scan.
        val list = Collections.synchronizedList(mutableListOf<T>())
        live.observeForever { list.add(it) }
        return list
    }

    /**
     * Returns the first recorded state of type S that passes test, for example DisplayLeaderBoard
     * for the joined tournament's id. If Lobby.until gives up, the test fails and lists every
     * state seen.
     */
    private inline fun <reified S> await(states: List<*>, crossinline test: (S) -> Boolean = { true }): S {
        var found: S? = null
        if (!Lobby.until({ found = synchronized(states) { states.filterIsInstance<S>().firstOrNull(test) }; found != null }, 75)) fail("no ${S::class.simpleName} in $states")
        return found!!
    }

    /** The lobby's start: a session for this device, saved the way the lobby's observer saves it. */
    private fun session(): IndiggDataState.SessionApiSuccess {
        vm.sessionApiInitiate(null, Storage.getInstance().userID, "android-" + UUID.randomUUID(), "adv")
        val session = await<IndiggDataState.SessionApiSuccess>(lobby)
        vm.onEvent(IndiggOnEventState.SaveSessionCode(session.data))
        // The lobby's status check that the save starts posts last; later states must not be coalesced with it.
        await<IndiggDataState.DisplayIndiggLogo>(lobby)
        return session
    }

    /** A score for the running tournament, as the game would send it; returns the home screen's leaderboard once it holds it. */
    private fun score(points: Int, tournamentId: String): IndiggHomeDataState.LeaderboardUserDataList {
        // The score is sent through the lobby ViewModel but read back through the home one.
        vm.submitScore(points)
        val home = homeVm()
        val states = collect(home.viewLiveData)
        var board: IndiggHomeDataState.LeaderboardUserDataList? = null
        // Each poll clears the states and asks again, so a leaderboard fetched before the score
        // counted is discarded. Polling stops once loggedInUserScore equals the points as text, so
        // 30 must appear as "30".
        val shown = Lobby.until({
            states.clear()
            home.onEvent(IndiggHomeEventState.InitiateLeaderboardApi(tournamentId))
            board = await<IndiggHomeDataState.LeaderboardUserDataList>(states)
            board!!.loggedInUserScore == "$points"
        }, 15)
        assertTrue("score not on the leaderboard: $board", shown)
        return board!!
    }

    private fun homeVm() = ViewModelProvider(owner, factory)[IndiggHomeVm::class.java]

    /** A session, then the running tournament the lobby offers, joined. */
    private fun joined(): ActiveTournament {
        session()
        // The lobby list keeps every state, so the offer read here is the first
        // ActiveTournamentSuccess recorded.
        vm.onEvent(IndiggOnEventState.GetActiveTournaments(false))
        val offer = await<IndiggDataState.ActiveTournamentSuccess>(lobby).activeTournament
        vm.onEvent(IndiggOnEventState.JoinTournament(offer))
        assertTrue(await<IndiggDataState.JoinTournamentApiSuccess>(lobby).isSuccess)
        return offer
    }

    @Test
    fun joinScoreAndLeaderboard() {
        val offer = joined()
        // Joining stores the tournament's uid as the active tournament id.
        assertEquals(offer.tournamentUid, Storage.getInstance().activeTournamentId)

        // Joined: the icon now leads to the leaderboard of that tournament.
        vm.onEvent(IndiggOnEventState.GetActiveTournaments(false))
        // Earlier states remain in the list, so the tournamentId predicate makes sure the match
        // belongs to the joined tournament.
        await<IndiggDataState.DisplayLeaderBoard>(lobby) { it.tournamentId == offer.tournamentUid }

        val board = score(30, offer.tournamentUid!!)
        assertTrue(board.loggedInUserRank != "-")
    }

    @Test
    fun otpLinksTheMobileNumber() {
        session()
        // Builds a ten-digit number: the masked hash modulo 90000000, plus 10000000, lies in
        // 10000000..99999999, which gives eight digits after 98.
        val phone = "98" + (10000000 + UUID.randomUUID().hashCode().and(0xfffffff) % 90000000)
        vm.onEvent(IndiggOnEventState.InitiateOtp(phone))
        val sent = await<IndiggDataState.GetOtpApiSuccess>(lobby)
        assertEquals(phone, sent.mobileNumber)

        // The code checked is the one IndiggRoute reports as sent to this number. It is passed
        // along with the authCode from the send step.
        vm.onEvent(IndiggOnEventState.ValidateOtp(phone, sent.authCode, IndiggRoute.sentCode(phone)))
        await<IndiggDataState.ValidateOtpApiSuccess>(lobby)
        // A successful validation stores the number under KEY_MOBILE_NO in the IndiGG preferences.
        assertEquals(phone, SharedPrefUtils.getPreference(vm.context, "KEY_MOBILE_NO"))
    }

    @Test
    fun walletClaimsBalanceTransactionsAndRedeem() {
        // A score of 1000 in the joined tournament, followed by ending the tournaments, is what
        // makes a reward available to claim below.
        score(1000, joined().tournamentUid!!)
        val home = homeVm()
        val states = collect(home.viewLiveData)
        IndiggRoute.endTournaments()

        home.onEvent(IndiggHomeEventState.InitiateIsRewardsPresent(true))
        val rewards = await<IndiggHomeDataState.RewardsAvailable>(states)
        assertTrue(rewards.isRewardsAvailable)
        home.onEvent(IndiggHomeEventState.ClaimRewards())
        assertTrue(await<IndiggHomeDataState.RewardsClaimed>(states).isRewardsClaimed)

        home.onEvent(IndiggHomeEventState.GetWalletbalance())
        val wallet = await<IndiggHomeDataState.WalletBalanceAndTransactionList>(states)
        // The claimed amount appears three ways: as the wallet amount, as getEarnedBalance, and as
        // the single entry whose isFromTransaction is false.
        assertEquals(rewards.rewardsAmount, wallet.amount)
        assertEquals(rewards.rewardsAmount, home.getEarnedBalance().toInt())
        assertEquals(1, wallet.walletTransaction.size)
        assertFalse(wallet.walletTransaction[0].isFromTransaction!!)

        // Redeeming needs a linked mobile number: refused first, sent after the OTP link.
        home.onEvent(IndiggHomeEventState.WithDrawWallet())
        assertFalse(await<IndiggHomeDataState.WithDrawWalletResult>(states).isSuccess)
        val phone = "97" + (10000000 + UUID.randomUUID().hashCode().and(0xfffffff) % 90000000)
        vm.onEvent(IndiggOnEventState.InitiateOtp(phone))
        val sent = await<IndiggDataState.GetOtpApiSuccess>(lobby)
        vm.onEvent(IndiggOnEventState.ValidateOtp(phone, sent.authCode, IndiggRoute.sentCode(phone)))
        await<IndiggDataState.ValidateOtpApiSuccess>(lobby)
        // Cleared so await cannot return the refused WithDrawWalletResult recorded earlier.
        states.clear()
        home.onEvent(IndiggHomeEventState.WithDrawWallet())
        assertTrue(await<IndiggHomeDataState.WithDrawWalletResult>(states).isSuccess)
    }

    @Test
    fun transactionsAFewMicrosecondsApartListNewestFirst() {
        // The two times cross a second boundary and are 50,100 microseconds apart (fractions
        // .950000 and, one second on, .000100). Newest first puts amount 7 ahead of 5.
        val earlier = Transactions(5, "2026-03-01T10:00:00.950000")
        val later = Transactions(7, "2026-03-01T10:00:01.000100")
        val list = homeVm().prepareCustomTransactions(NewTransactionsResponse(arrayListOf(earlier), arrayListOf(later)))
        assertEquals(listOf(7, 5), list.map { it.amount })
    }
}
