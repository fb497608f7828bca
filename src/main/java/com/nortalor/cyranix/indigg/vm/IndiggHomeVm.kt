/*
 * Android view model that turns screen events into coroutines on the IO dispatcher, which call the
 * IndiGG API and post IndiggHomeDataState values to viewLiveData for the screen to observe. The
 * wallet event runs three fetches at once and fetches transactions only after the address arrives.
 * It then applies all the results on the main thread. The leaderboard event posts a loading state
 * at once, fetches rows, looks up each player's Firebase profile one at a time, and posts a
 * growing, sorted list. Withdrawal maps the HTTP status to a result and a toast, and other helpers
 * read or write the Storage singleton for stats and profile edits.
 */
package com.nortalor.cyranix.indigg.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.analytics.IndiggAnalyticsUseCases
import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.data.FireBaseIndiggUser
import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetLazyChainBalanceResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.LeaderBoardResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.Leaderboard
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.NewTransactionsResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.Transactions
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.Winners
import com.nortalor.cyranix.indigg.domain.SaveAndGetSessionDataFromPreferences
import com.nortalor.cyranix.indigg.states.home.IndiggHomeDataState
import com.nortalor.cyranix.indigg.states.home.IndiggHomeEventState
import com.nortalor.cyranix.models.UserStatItem
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.Utilities
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

/**
 * Drives the IndiGG home screen: wallet balance and transactions, rewards, leaderboard and
 * withdrawal. Results reach the screen through viewLiveData.
 */
class IndiggHomeVm(val context: Application) : AndroidViewModel(context) {

    /**
     * Results are posted with postValue from background threads, and observers receive them on the
     * main thread.
     */
    val viewLiveData = MutableLiveData<IndiggHomeDataState>()

    /**
     * Each launch below carries this handler, so an exception thrown by a network call is handed
     * to reportCoroutineError instead of escaping the coroutine.
     */
    private val coroutineExceptionHandler =
        CoroutineExceptionHandler { _, throwable -> reportCoroutineError(throwable, this) }

    /**
     * The balances start at 0 and are read through the getters below; getEarnedBalance widens
     * earnedBalance to Long.
     */
    internal var walletBalance: Int = 0
    internal var lazyBalance: Int = 0
    internal var earnedBalance: Int = 0
    internal var bonusBalance: Int = 0

    fun getWalletBalance(): Int = walletBalance
    fun getLazyBalance(): Int = lazyBalance
    fun getEarnedBalance(): Long = earnedBalance.toLong()
    fun getBonusBalance(): Int = bonusBalance

    /**
     * The token is read from preferences on every call, so each request carries the current
     * session; when none is stored, an empty string is sent.
     */
    fun getSessionCode(): String =
        SaveAndGetSessionDataFromPreferences(context).getSessionToken() ?: ""

    fun getApiKey(): String = API_KEY

    /**
     * Every event starts its own coroutine in viewModelScope. Nothing cancels an earlier one, so
     * repeated events run side by side until the view model is cleared.
     */
    fun onEvent(event: IndiggHomeEventState) {
        when (event) {
            is IndiggHomeEventState.GetWalletbalance ->
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    // The three async calls start together. Only the transactions fetch has to
                    // wait, because it needs the address.
                    val walletAddress = async { fetchWalletAddress(this@IndiggHomeVm) }
                    val walletAmount = async { fetchWalletAmount(this@IndiggHomeVm) }
                    val lazyChainBalance = async { fetchLazyChainBalance(this@IndiggHomeVm) }
                    // When the address comes back null, no transactions are fetched and null is
                    // passed on.
                    val transactions = walletAddress.await()?.let { fetchWalletTransactions(it) }
                    val amount = walletAmount.await()
                    val lazy = lazyChainBalance.await()
                    // The results are applied on Main, after all three fetches have finished.
                    withContext(Dispatchers.Main) {
                        applyWalletAndBalance(
                            this@IndiggHomeVm,
                            transactions as? NewTransactionsResponse,
                            amount,
                            lazy as? GetLazyChainBalanceResponse
                        )
                    }
                }
            is IndiggHomeEventState.InitiateIsRewardsPresent ->
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    val response = NetworkModule.provideIndiGgApi().getRewards(getApiKey(), getSessionCode())
                    onRewardsPresentResponse(response, this@IndiggHomeVm)
                }
            is IndiggHomeEventState.ClaimRewards ->
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    val response = NetworkModule.provideIndiGgApi().claimRewards(getApiKey(), getSessionCode())
                    onClaimRewardsResponse(response, this@IndiggHomeVm)
                }
            is IndiggHomeEventState.InitiateLeaderboardApi -> {
                // This is posted before the coroutine starts, so the loading state is queued ahead
                // of any leaderboard result.
                viewLiveData.postValue(IndiggHomeDataState.LeaderboardLoading(true))
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    leaderboard(event.tournamentId)
                }
            }
            is IndiggHomeEventState.WithDrawWallet ->
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    // The current walletBalance is passed as text, read when the event arrives.
                    withDrawWallet(walletBalance.toString())
                }
            is IndiggHomeEventState.AnalyticsEventClaimCash ->
                IndiggAnalyticsUseCases(context).sendPixelEvent(
                    "tournament_won_dialog",
                    Storage.getInstance().userID,
                    CLAIM_CASH_ENDPOINT_KEY,
                    context,
                    event.dispMetrics
                )
        }
    }

    /**
     * The transactions out of the wallet (from) and into it (to), newest first.
     */
    fun prepareCustomTransactions(response: NewTransactionsResponse): List<Transactions> {
        // Each transaction is tagged with its direction before the two lists are merged, because
        // after merging its source list can no longer be told.
        response.fromTransactions.forEach { it.isFromTransaction = true }
        response.toTransactions.forEach { it.isFromTransaction = false }
        // The comparator puts the latest createdAt first.
        return (response.fromTransactions + response.toTransactions)
            .sortedWith(TransactionDateComparator())
    }

    /**
     * The profile tab's stat pages, in tab order: multiplayer, VIP (blitz), computer and spades
     * computer. A mode without stats gives an empty page.
     */
    fun setStatsModeList(): List<List<UserStatItem>> {
        // When no stats are stored, all four pages come back empty.
        val stats = Storage.getInstance().userStats
        val mp = stats?.m
        // Header i is paired with value i, so each call must pass as many values as headers, or
        // the lookup runs past the end of values.
        fun rows(headers: IntArray, vararg values: String) =
            headers.indices.map { UserStatItem(context.getString(headers[it]), values[it]) }
        // With played 8 and won 3, this gives 37.5, formatted with no decimals as "38%"; with won
        // 0 it gives "0%". Locale.ENGLISH keeps the digits and the decimal sign fixed.
        fun winRate(played: Int, won: Int) =
            String.format(Locale.ENGLISH, "%.0f", if (won == 0) 0f else (won * 100.0 / played).toFloat()) + "%"
        val localHeaders = intArrayOf(
            R.string.games_played, R.string.games_won, R.string.win_rate, R.string.best_win_streak, R.string.win_streak
        )
        fun localRows(played: Int, won: Int, bestStreak: Int, streak: Int) =
            rows(localHeaders, "$played", "$won", winRate(played, won), "$bestStreak", "$streak")
        val blitz = mp?.q
        return listOf(
            if (mp == null) emptyList() else rows(
                intArrayOf(
                    R.string.games_played, R.string.games_won, R.string.total_earning, R.string.win_rate,
                    R.string.curr_coin, R.string.best_win_streak, R.string.win_streak, R.string.biggest_win
                ),
                "${mp.p}", "${mp.w}", "${mp.t}", winRate(mp.p, mp.w),
                Utilities.getCoinCountText(mp.c, 10000L).replace(" ", ""), "${mp.bs}", "${mp.s}", "${mp.b}"
            ),
            if (blitz == null) emptyList() else localRows(blitz.p, blitz.w, blitz.bs, blitz.s),
            stats?.c?.let { localRows(it.p, it.w, it.bs, it.s) } ?: emptyList(),
            stats?.sc?.let { localRows(it.p, it.w, it.bs, it.s) } ?: emptyList()
        )
    }

    /**
     * The player's Facebook avatar key ("fb_" and the Facebook id) when that is the current
     * avatar, else "".
     */
    fun getFbProfilePic(): String =
        Storage.getInstance().user?.a?.takeIf { it.startsWith("fb_") } ?: ""

    /**
     * Keeps a profile edit from the edit dialog; empty values keep the current name, avatar and
     * card.
     */
    fun updateUser(name: String?, avatar: String?, favCard: String?) {
        // When no user is stored, the edit is dropped.
        val user = Storage.getInstance().user ?: return
        if (!name.isNullOrEmpty()) user.n = name
        if (!avatar.isNullOrEmpty()) user.a = avatar
        if (!favCard.isNullOrEmpty()) user.c = favCard
        // The edited user is assigned back through Storage rather than only changed in place.
        Storage.getInstance().user = user
    }

    private suspend fun asyncFireBase(userId: String): FireBaseIndiggUser =
        AsyncFireBaseUser(userId).load()

    /**
     * The 1-based position of the player's row, matched by user id or gamer id; "-" when absent.
     */
    private fun getLoggedInuserRankFromLeaderBoard(
        list: List<Leaderboard>, userId: String?, gamerId: String?
    ): String {
        // The last row whose userId equals either id is used. A match at index 4 gives "5". Rows
        // with a null userId never match, even when both ids are null.
        val index = list.indexOfLast { it.userId != null && (it.userId == userId || it.userId == gamerId) }
        return if (index >= 0) (index + 1).toString() else "-"
    }

    private fun getLoggedInUserScoreFromLeaderBoard(
        list: List<Leaderboard>, userId: String?, gamerId: String?
    ): String {
        // The same row as the rank is used, and its score falls back to 0 when the row is absent
        // or its score is null.
        val row = list.lastOrNull { it.userId != null && (it.userId == userId || it.userId == gamerId) }
        return (row?.score ?: 0).toString()
    }

    /**
     * The reward of the last winner with this id is returned, or 0 when none matches.
     */
    private fun getWinnerReward(winners: List<Winners>, userId: String?): Int =
        winners.lastOrNull { it.userId == userId }?.reward ?: 0

    /**
     * The request runs on the caller's IO context, and the response is then processed on Main.
     */
    private suspend fun leaderboard(gameName: String){
        val rewardedCallback = NetworkModule.provideIndiGgApi()
            .getLeaderboard(gameName, getApiKey(), getSessionCode())
        withContext(Dispatchers.Main) {
            buildLeaderboard(this, rewardedCallback)
        }
    }

    /**
     * Walks the rows in server order and awaits each player's Firebase lookup before moving to the
     * next, so the lookups run one after another. After each row is added, the list so far is
     * posted, so the screen fills in while the loop runs.
     */
    private suspend fun buildLeaderboard(scope: CoroutineScope, response: Response<LeaderBoardResponse>?){
        if (response!!.code() == 200) {
            if (response.body() != null) {
                val userDataList = ArrayList<LeaderBoardUserData>()
                val winnersList = ArrayList<Winners>()
                response.body()?.winners?.let { winnerlist -> winnersList.addAll(winnerlist) }

                response.body()?.leaderboard?.let { data ->
                    val loggedInUserId = Storage.getInstance()?.userID
                    val gamerId = Storage.getInstance().gamerId
                    val loggedInUserRank = getLoggedInuserRankFromLeaderBoard(data, loggedInUserId, gamerId)
                    val loggedInUserScore = getLoggedInUserScoreFromLeaderBoard(data, loggedInUserId, gamerId)
                    println("Data response ${response.body()?.leaderboard}")
                    var index = 0
                    for (item in data) {
                        // The loop stops once more than 20 entries are held.
                        if (userDataList.size <= 20) {
                            val userId = item.userId
                            if (userId != null) {
                                // wait for the user's Firebase lookup before adding the entry
                                val fireBaseUser = scope.async {
                                    asyncFireBase(userId)
                                }.await()
                                val winnerReward = getWinnerReward(winnersList, userId)
                                // A row is added while fewer than 20 entries are held, or while it
                                // is among the first 20 rows. The index counts rows with a null
                                // userId too.
                                if (userDataList.size < 20 || index < 20) {
                                    val score = item.score ?: 0
                                    userDataList.add(
                                        LeaderBoardUserData(
                                            userId,
                                            fireBaseUser.userName,
                                            fireBaseUser.userImage,
                                            score,
                                            winnerReward
                                        )
                                    )
                                    // Entries take the looked-up name and image; one whose lookup
                                    // found neither is left out.
                                    val finalList =
                                        userDataList.filter { it.userImage.isNotEmpty() || it.userName.isNotEmpty()}
                                            .sortedWith(
                                                compareByDescending<LeaderBoardUserData> { it.score }.thenByDescending {
                                                    it.score
                                                }
                                            )
                                    println(finalList.toString())
                                    viewLiveData.postValue(IndiggHomeDataState.LeaderboardLoading(false))
                                    viewLiveData.postValue(
                                        IndiggHomeDataState.LeaderboardUserDataList(
                                            finalList,
                                            loggedInUserRank,
                                            loggedInUserScore
                                        )
                                    )
                                }
                            }
                            index++
                        } else {
                            break
                        }
                    }
                    // For an empty leaderboard, the loop posts nothing, so an empty list is posted
                    // here with rank "-" and score "0".
                    if (data.size == 0) {
                        val finalList =
                            userDataList.filter { it.userImage.isNotEmpty() || it.userName.isNotEmpty()}
                                .sortedWith(
                                    compareByDescending<LeaderBoardUserData> { it.score }.thenByDescending {
                                        it.score
                                    }
                                )
                        println(finalList.toString())
                        viewLiveData.postValue(IndiggHomeDataState.LeaderboardLoading(false))
                        viewLiveData.postValue(
                            IndiggHomeDataState.LeaderboardUserDataList(
                                finalList,
                                loggedInUserRank,
                                loggedInUserScore
                            )
                        )
                    }
                }
            } else {
                // When the body is missing, only the loading state is cleared and no list is
                // posted.
                println("Null response")
                viewLiveData.postValue(IndiggHomeDataState.LeaderboardLoading(false))
            }
        } else {
            // Any status other than 200 also clears only the loading state.
            println("Unsuccessful response")
            viewLiveData.postValue(IndiggHomeDataState.LeaderboardLoading(false))
        }
    }

    /**
     * The request carries the key and session only; the response is handled on Main.
     */
    suspend fun withDrawWallet(walletAmount:String) {
        val withdrawReq =
            NetworkModule.provideIndiGgApi().withdrawWallet(getApiKey(), getSessionCode())
        withContext(Dispatchers.Main) {
            handleWithdrawResponse(this, withdrawReq)
        }
    }

    private suspend fun handleWithdrawResponse(scope: CoroutineScope, response: Response<*>){
        // 201 means success. Any other status posts a failed result and shows a toast.
        when (response.code()) {
            201 -> {
                viewLiveData.postValue(IndiggHomeDataState.WithDrawWalletResult(true))
            }
            500 -> {
                viewLiveData.postValue(IndiggHomeDataState.WithDrawWalletResult(false))
                // the error body can be read only once
                val message = try {
                    // The server's text is taken from the "message" field of a JSON error body. A
                    // missing or unparsable body yields "".
                    JSONObject(response.errorBody()?.string()!!).getString("message")
                } catch (e: Exception) {
                    ""
                }
                if (message != null && message != "") {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = message
                    toast.show()
                } else {
                    val toast = FontCache.CustomToast.getInstance()
                    // Without a server message, the toast shows the status code before the generic
                    // text, for example "500:" followed by it.
                    toast.message = "${response.code()}:${
                        context.resources.getString(R.string.something_wrong)
                    }"
                    toast.show()
                }
            }
            else -> {
                try {
                    val toast = FontCache.CustomToast.getInstance()
                    // For any other status, such as 403 with {"message":"x"}, the toast shows "x".
                    // If the body cannot be read, the catch below shows the generic text without a
                    // code.
                    toast.message = JSONObject(response.errorBody()?.string()!!).getString("message")
                    toast.show()
                    viewLiveData.postValue(IndiggHomeDataState.WithDrawWalletResult(false))

                } catch (e: Exception) {
                    viewLiveData.postValue(IndiggHomeDataState.WithDrawWalletResult(false))
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = context.resources.getString(R.string.something_wrong)
                    toast.show()
                }
            }
        }
    }


    /**
     * Both arguments are cast to Transactions, so comparing any other type throws
     * ClassCastException.
     */
    class TransactionDateComparator : Comparator<Any> {
        override fun compare(firstRequest: Any, secondRequest: Any): Int {
            // A new formatter is made on each comparison and parses in the device's default
            // locale.
            val sdf = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            // The first 23 characters, up to the milliseconds, are parsed, which drops any zone
            // suffix. The second argument is compared against the first, so the later time sorts
            // first.
            return compareValues(
                sdf.parse((secondRequest as Transactions).createdAt?.take(23)),
                sdf.parse((firstRequest as Transactions).createdAt?.take(23))
            )
        }
    }
}
