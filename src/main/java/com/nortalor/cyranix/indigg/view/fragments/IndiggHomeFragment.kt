package com.nortalor.cyranix.indigg.view.fragments

import android.content.Intent
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.nortalor.cyranix.R
import com.nortalor.cyranix.contracts.EditProfileDialogInteractionListener
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.analytics.IndiggAnalyticsUseCases
import com.nortalor.cyranix.indigg.domain.SaveAndGetSessionDataFromPreferences
import com.nortalor.cyranix.indigg.states.home.IndiggHomeEventState
import com.nortalor.cyranix.indigg.view.adapters.LeaderBoardAdapter
import com.nortalor.cyranix.indigg.view.dialogs.GetOtpPopup
import com.nortalor.cyranix.indigg.view.dialogs.RedirectTimerPopup
import com.nortalor.cyranix.indigg.view.dialogs.ValidateOtpPopup
import com.nortalor.cyranix.indigg.vm.IndiggHomeVm
import com.nortalor.cyranix.indigg.vm.IndiggVm
import com.nortalor.cyranix.utils.CountryReader
import com.nortalor.cyranix.utils.DrawableResources
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.adapters.StatsPagerAdapter
import com.nortalor.cyranix.views.dialogs.EditProfileDialog
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Hosts four panels (leaderboard, wallet, profile, info) in one layout, and showNavigation
 * switches between them by visibility. All clicks come through onClick, matched on view id.
 * Profile edits come back through EditProfileDialogInteractionListener.
 */
class IndiggHomeFragment : Fragment(), View.OnClickListener, EditProfileDialogInteractionListener {
    /**
     * Set in onViewCreated. ValidateOtpCallBack reads it, so it must not be touched before the
     * view exists.
     */
    lateinit var indiggHomeVm: IndiggHomeVm
    var tournamentId: String? = null
    private var statsAdapter: StatsPagerAdapter? = null
    var editProfileDialog: EditProfileDialog? = null
    var redirectTimerPopup: RedirectTimerPopup? = null
    private lateinit var prefs: SaveAndGetSessionDataFromPreferences
    private var getOtpPopup: GetOtpPopup? = null
    private var validateOtpPopup: ValidateOtpPopup? = null
    /**
     * Applied first in onViewCreated. Both branches at the end of onViewCreated then switch to
     * Wallet, so Wallet is the panel that stays on screen.
     */
    val defaultNavigation = HomeScreenNavigation.LeaderBoard
    private lateinit var indiggVm: IndiggVm
    /**
     * Set by showGetOtpPopUp. While it is true, the next IndiggError goes to the OTP-popup branch,
     * which clears the flag again.
     */
    private var otpRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is no argument, tournamentId stays null and onViewCreated skips the first
        // leaderboard request.
        arguments?.let { bundle ->
            tournamentId = bundle.getString("tournamentId")
        }
        prefs = SaveAndGetSessionDataFromPreferences(requireActivity())
    }

    private var leaderBoardAdapter: LeaderBoardAdapter? = null
    /**
     * The fragment owns this list and passes the same instance to the adapter. It is cleared and
     * refilled on every leaderboard state, never rebuilt.
     */
    private val leaderBoardItems = ArrayList<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_indigg_home, container, false)
    }

    /**
     * Sends a local broadcast every time the view is torn down. The null check skips it when the
     * fragment is already detached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let { localActivity ->
            LocalBroadcastManager.getInstance(localActivity)
                .sendBroadcast(Intent("TAG-INDIGG-HOME-CLOSED"))
        }
    }

    private lateinit var indiggHomeTitle: TextView
    private lateinit var leaderboardContainer: View
    private lateinit var walletContainer: View
    private lateinit var profileContainer: View
    private lateinit var kgenInfoContainer: View
    private lateinit var leaderBoardLoader: LinearLayout
    private lateinit var leaderBoardContent: LinearLayout
    private lateinit var userLeaderBoardProfileImage: ImageView
    private lateinit var userNameLeaderBoardText: TextView
    private lateinit var rankText: TextView
    private lateinit var scoreText: TextView
    private lateinit var leaderBoardList: RecyclerView
    private lateinit var leaderBoardErrorText: TextView
    /**
     * Only while this is true and the fragment is added does onViewCreated start a withdrawal or
     * an OTP request on open.
     */
    private var openWalletOnStart = false
    private lateinit var leaderboardNotJoinContainer: View
    private lateinit var leaderboardInfoIcon: ImageView
    private lateinit var leaderboardNotJoinInfoIcon: ImageView

    /**
     * Needs API 26 because the countdown below parses with java.time.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to the activity, so their state outlives this view. The
        // observers use viewLifecycleOwner, so they stop at onDestroyView.
        indiggHomeVm = ViewModelProvider(requireActivity())[IndiggHomeVm::class.java]
        indiggHomeVm.viewLiveData.observe(viewLifecycleOwner) { state ->
            updateHomeState(state)
        }
        indiggVm = ViewModelProvider(requireActivity())[IndiggVm::class.java]
        // sessionLiveData may be null, and then no session updates reach this screen.
        indiggVm.sessionLiveData?.observe(viewLifecycleOwner) { sessionState ->
            updateUserSessionState(sessionState)
        }
        view.findViewById<ImageView>(R.id.indiggHomeNavBackId).setOnClickListener(this)
        indiggHomeTitle = view.findViewById(R.id.indiggHomeTitleId)
        indiggHomeTitle.setOnClickListener(this)
        leaderboardContainer = view.findViewById(R.id.leaderboardContainerId)
        leaderboardNotJoinContainer = view.findViewById(R.id.kgenLeaderboardNotJoinContainerId)
        leaderBoardLoader = view.findViewById(R.id.leaderBoardLoaderId)
        leaderBoardContent = view.findViewById(R.id.leaderBoardContentId)
        userLeaderBoardProfileImage = view.findViewById(R.id.userLeaderBoardProfileImageId)
        userNameLeaderBoardText = view.findViewById(R.id.userNameTxtLeaderBoardId)
        rankText = view.findViewById(R.id.rankTextValueId)
        scoreText = view.findViewById(R.id.scoreTextValueId)
        view.findViewById<Button>(R.id.playMoreMatchesId).setOnClickListener(this)
        leaderBoardList = view.findViewById(R.id.leaderBoardListId)
        leaderBoardErrorText = view.findViewById(R.id.leaderBoardErrorTxtId)
        leaderboardInfoIcon = view.findViewById(R.id.infoIconLeaderboard)
        leaderboardNotJoinInfoIcon = view.findViewById(R.id.infoIconLeaderboardNotJoin)
        leaderboardInfoIcon.setOnClickListener(this)
        leaderboardNotJoinInfoIcon.setOnClickListener(this)
        val infoIconWallet =
            view.findViewById<ImageView>(R.id.infoIconWallet)
        infoIconWallet.setOnClickListener(this)
        walletContainer = view.findViewById(R.id.walletContainerId)
        openIndiGGAppButton = view.findViewById(R.id.openIndiGGAppId)
        openIndiGGAppButton.setOnClickListener(this)
        walletProgressClaim = view.findViewById(R.id.walletProgressClaimId)
        walletMainLoader = view.findViewById(R.id.walletMainLoaderId)
        walletTransactionsList = view.findViewById(R.id.walletTransactionsListId)
        walletTransactionsErrorText = view.findViewById(R.id.walletTransactionsErrorTxtId)
        tabLayout = view.findViewById(R.id.tabLayout)
        walletLayout = view.findViewById(R.id.walletLayout)
        transactionLayout = view.findViewById(R.id.transactionLayout)
        winningAmount = view.findViewById(R.id.winningAmount)
        bonusAmount = view.findViewById(R.id.bonusAmount)
        totalAmount = view.findViewById(R.id.totalAmount)
        redeemVoucherText = view.findViewById(R.id.redeemVoucherText)
        redeemWinningText = view.findViewById(R.id.redeemWinningText)
        exclamationIcon = view.findViewById(R.id.exclamation_icon_red)
        walletText = view.findViewById(R.id.wallet)
        leaderboardText = view.findViewById(R.id.leaderboard)
        walletImage = view.findViewById(R.id.walletImage)
        leaderboardImage = view.findViewById(R.id.leaderBoardImage)
        redeemWarningText = view.findViewById(R.id.redeemWarning)
        kCashText = view.findViewById(R.id.kCashTextId)
        val claimNowButton = view.findViewById<Button>(R.id.claimNowId)
        claimNowButton.setOnClickListener(this)
        kCashActions = view.findViewById(R.id.kCashActionsId)
        profileKcashLoader = view.findViewById(R.id.profileKcashLoaderId)
        statsViewPager = view.findViewById(R.id.view_pager_stats)
        view.findViewById<ImageView>(R.id.editProfileBtnId).setOnClickListener(this)
        userImage = view.findViewById(R.id.userImageId)
        userNameText = view.findViewById(R.id.userNameTxtId)
        countryNameText = view.findViewById(R.id.countryNameTxtId)
        countryFlagImage = view.findViewById(R.id.countryFlagImgId)
        profileContainer = view.findViewById(R.id.profileContainerId)
        kgenInfoContainer = view.findViewById(R.id.kgenInfoContainerId)

        kgenTimer = view.findViewById(R.id.timerEndTime)

        val expiryDate = Storage.instance.kGenKGenTournamentEnd

        // A null or empty end time hides the timer and starts no countdown.
        if (expiryDate != null && expiryDate != "") {
            try {
                // ISO_ZONED_DATE_TIME requires an offset, and a bracketed zone id is optional.
                // Text that does not parse lands in the catch below.
                val endTime = ZonedDateTime.parse(
                    expiryDate,
                    DateTimeFormatter.ISO_ZONED_DATE_TIME
                ).toInstant().toEpochMilli()

                val currentTime = System.currentTimeMillis()
                // This is negative once the end time has passed. CountDownTimer then calls
                // onFinish straight from start().
                val remainingMillis = endTime - currentTime

                // Ticks once per 1000 ms. Example: 3,725,000 ms left gives "Ends in: 1 h 2 m", and
                // 125,000 ms gives "Ends in: 2 m". Seconds are dropped.
                object : CountDownTimer(remainingMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        val duration = Duration.ofMillis(millisUntilFinished)
                        val hours = duration.toHours()
                        // Subtracting the whole hours first keeps minutes in 0..59.
                        val minutes = duration.minusHours(hours).toMinutes()
                        kgenTimer.text =
                            if (hours > 0) "Ends in: $hours h ${minutes} m" else "Ends in: $minutes m"
                    }

                    override fun onFinish() {
                        kgenTimer.text = "Tournament ended"
                        kgenTimer.visibility = View.GONE
                    }
                }.start()
            } catch (e: Exception) {
                e.printStackTrace()
                kgenTimer.visibility = View.GONE
            }

            kgenTimer.visibility = View.VISIBLE
        } else {
            kgenTimer.visibility = View.GONE
        }
        val profileLoader: LinearLayout = view.findViewById(R.id.profileLoaderId)
        val profileContent: LinearLayout = view.findViewById(R.id.profileContentId)
        val multiplayerAction =
            view.findViewById<LinearLayout>(R.id.multiplayerActionId)
        multiplayerAction.setOnClickListener(this)
        multiplayerSelection = view.findViewById(R.id.multiplayerSelectionId)
        val vipAction = view.findViewById<LinearLayout>(R.id.vipActionId)
        vipAction.setOnClickListener(this)
        vipSelection = view.findViewById(R.id.vipSelectionId)
        val computerAction = view.findViewById<LinearLayout>(R.id.computerActionId)
        computerAction.setOnClickListener(this)
        computerSelection = view.findViewById(R.id.computerSelectionId)
        val spadesAction = view.findViewById<LinearLayout>(R.id.spadesActionId)
        spadesAction.setOnClickListener(this)
        spadesSelection = view.findViewById(R.id.spadesSelectionId)
        view.findViewById<FrameLayout>(R.id.profileActionId).setOnClickListener(this)
        view.findViewById<FrameLayout>(R.id.infoActionId).setOnClickListener(this)
        view.findViewById<FrameLayout>(R.id.leaderBoardActionId).setOnClickListener(this)
        view.findViewById<FrameLayout>(R.id.walletActionId).setOnClickListener(this)
        SoundHandler.playPopupSound(requireActivity())
        showNavigation(defaultNavigation)
        // statsAdapter is a fragment field and so outlives the view. After the first creation,
        // only its data is replaced and refreshed.
        if (statsAdapter == null) {
            statsAdapter =
                StatsPagerAdapter(requireContext(), indiggHomeVm.setStatsModeList())
            statsViewPager.adapter = statsAdapter
        } else {
            statsAdapter?.statLists = indiggHomeVm.setStatsModeList()
            statsAdapter?.notifyDataSetChanged()
        }
        // Page 0 is the starting tab, to match the pager's first page.
        selectProfileTab(ProfilePageTabSelection.Multiplayer)
        statsViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Positions 0..3 must stay in the same order as the setCurrentItem indices in
                // selectProfileTab. Any other position is ignored. Setting the page that is
                // already current does not fire onPageSelected again, so the two calls do not
                // loop.
                when (position) {
                    0 -> {
                        selectProfileTab(ProfilePageTabSelection.Multiplayer)
                    }
                    1 -> {
                        selectProfileTab(ProfilePageTabSelection.Vip)
                    }
                    2 -> {
                        selectProfileTab(ProfilePageTabSelection.Computer)
                    }
                    3 -> {
                        selectProfileTab(ProfilePageTabSelection.Spades)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        val userStats = Storage.instance.userStats
        val storage = Storage.instance
        if (storage != null) {
            val cjUser = storage.user
            if (cjUser != null) {
                userNameText.text = cjUser.n
                Utilities.showCircularUserAvatar(
                    requireContext(),
                    userImage,
                    cjUser.a
                )
            }
        }
        // The name is set only when the country code has a non-empty entry in countryNames.
        val userCountryAbb = Utilities.getUserCountry(requireContext())
        if (userCountryAbb != null && userCountryAbb.isNotEmpty()) {
            val countries = CountryReader.getInstance()
            val country =
                countries.countryNames[userCountryAbb]
            if (country != null && country.isNotEmpty()) {
                countryNameText.text = country
            }
            val flagRes = DrawableResources.getFlagResId(requireContext(), userCountryAbb)
            // A result of 0 or less means there is no flag drawable. The image is then cleared so
            // an older flag is not left showing.
            if (flagRes > 0) {
                countryFlagImage.setImageResource(flagRes)
            } else {
                countryFlagImage.setImageDrawable(null)
            }
        }
        // The wallet list shows its loader until a WallTransactions, IndiggError or NetworkLoader
        // state arrives.
        updateWalletState(WalletScreenState.ListLoading)
        indiggHomeVm.onEvent(IndiggHomeEventState.GetWalletbalance())
        customTabLayout()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 shows the balance layout and tab 1 the transactions. Other positions
                // change nothing.
                when (tab.position) {
                    0 -> {
                        walletLayout.visibility = View.VISIBLE
                        transactionLayout.visibility = View.GONE
                    }
                    1 -> {
                        walletLayout.visibility = View.GONE
                        transactionLayout.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val storage1 = Storage.instance
        if (storage1 != null) {
            val cjUser = storage1.user
            if (cjUser != null) {
                userNameLeaderBoardText.text = cjUser.n
                Utilities.showCircularUserAvatar(
                    requireContext(),
                    userLeaderBoardProfileImage,
                    cjUser.a
                )
            }
        }
        // Copying to a local val lets the smart cast to non-null hold. A mutable property cannot
        // be smart-cast.
        val currentTournamentId = tournamentId
        if (currentTournamentId != null) {
            indiggHomeVm.onEvent(
                IndiggHomeEventState.InitiateLeaderboardApi(
                    currentTournamentId
                )
            )
        }
        // The IsRewardsPresent reply decides which leaderboard state a player who has not joined
        // sees.
        indiggHomeVm.onEvent(IndiggHomeEventState.InitiateIsRewardsPresent(true))
        // isAdded guards the requireActivity calls below.
        if (openWalletOnStart && isAdded) {
            prefs = SaveAndGetSessionDataFromPreferences(requireActivity())
            showNavigation(HomeScreenNavigation.Wallet)
            setOpenAppLoading(true)
            // A non-empty stored id goes straight to withdrawal. Otherwise the OTP popup runs
            // first. The openIndiGGAppId click repeats the same check.
            if (prefs.getIndiGgId() != null && prefs.getIndiGgId() != "") {
                indiggHomeVm.onEvent(IndiggHomeEventState.WithDrawWallet())
                val metrics = resources.displayMetrics;
                if (metrics != null) {
                    val analytics = IndiggAnalyticsUseCases(requireActivity())
                    analytics.sendPixelEvent(
                        "Tournament_Win_Popup",
                        Storage.instance.userID,
                        "YOUR_PIXEL_ID",
                        requireActivity(),
                        metrics
                    )
                }
            } else {
                showGetOtpPopUp()
            }
        } else{
            showNavigation(HomeScreenNavigation.Wallet)
        }

    }

    /**
     * Rounds the tab strip's corners by R.dimen.dp8. The outline reads the view's size each time
     * it is asked, and clipToOutline clips the children to it.
     */
    private fun customTabLayout() {
        tabLayout.post {
            tabLayout.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    val roundPx = resources.getDimensionPixelSize(R.dimen.dp8)
                    outline.setRoundRect(0, 0, view.width, view.height, roundPx.toFloat())
                }
            }
            tabLayout.clipToOutline = true
        }
    }


    /**
     * Single entry point for every state the home view model emits.
     */
    private fun updateHomeState(state: IndiggHomeState) {
        when (state) {
            is IndiggHomeState.AnalyticsLogPixel -> {
                val analytics = state.analytics
                val eventName = state.eventName
                val userId = state.userId
                val orderId = state.orderId
                val metrics = state.metrics

                analytics.sendPixelEvent(eventName, userId, orderId, requireActivity(), metrics)
            }

            is IndiggHomeState.UpdateFbProfileImage -> {
                editProfileDialog?.updateFbUrl(state.fayProfilePic)
            }

            is IndiggHomeState.IndiggError -> {
                // Every error resets the four wallet figures to "0.0" before branching.
                updateWalletState(WalletScreenState.ListError)
                bonusAmount.text = "0.0"
                kCashText.text = "0.0"
                totalAmount.text = "0.0"
                winningAmount.text = "0.0"
                // Branches are tried in order: a pending OTP request first, then OTP validation,
                // then status 1001, then the generic error.
                if (otpRequested) {
                    otpRequested = false
                    getOtpPopup?.R0(false, false)
                    setOpenAppLoading(false)
                    showCustomError(state.indiggError)
                    // Dropping the reference makes the next showGetOtpPopUp build a new popup.
                    getOtpPopup = null
                } else if (state.isValidateOtp) {
                    validateOtpPopup?.showError(state.indiggError.status)
                } else if (state.indiggError.status == 1001) {
                    // For status 1001, the button is relabelled and its listener replaced. From
                    // then on, this view never reaches the openIndiGGAppId branch of onClick.
                    openIndiGGAppButton.text = "Go Back"
                    openIndiGGAppButton.setOnClickListener {
                        requireActivity().supportFragmentManager.M()
                    }
                } else {
                    showCustomError(state.indiggError)
                }
            }

            is IndiggHomeState.ProgressLoader -> {
                setOpenAppLoading(state.show)
                // When isFullLoader is true, the flag drives the leaderboard loader. Otherwise it
                // drives the kCash loader. The open-app progress follows show either way.
                if (state.isFullLoader) {
                    state.show.let {
                        if (it) {
                            leaderBoardLoader.visibility = View.VISIBLE
                            leaderBoardContent.visibility = View.GONE
                        } else {
                            leaderBoardLoader.visibility = View.GONE
                            leaderBoardContent.visibility = View.VISIBLE
                        }
                    }
                } else {
                    showKCashLoader(state.show)
                }
            }

            is IndiggHomeState.ProgressLoaderAllBonus -> {
                showKCashLoader(state.show)
            }

            is IndiggHomeState.NetworkLoader -> {
                // The flag is inverted here: show = true brings the button back and puts the
                // wallet list into loading.
                setOpenAppLoading(!state.show)
                if (state.show) {
                    updateWalletState(WalletScreenState.ListLoading)
                }
            }

            is IndiggHomeState.ClaimSuccessful -> {
                // Reloads the balance after a claim. The kCash loader stays up until a
                // ProgressLoader or ProgressLoaderAllBonus state hides it.
                getAllBonus()
                showKCashLoader(true)
                showSuccess("claimed successfully")
            }

            is IndiggHomeState.DisplayLeaderboard -> {
                leaderBoardItems.clear()
                leaderBoardItems.addAll(state.calculatedList)
                leaderBoardAdapter?.updateList(leaderBoardItems)
                // An empty result maps to ScreenError, which leaves the current views as they are.
                if (leaderBoardItems.size == 0) {
                    updateLeaderBoardState(LeaderBoardScreenState.ScreenError)
                } else {
                    updateLeaderBoardState(LeaderBoardScreenState.ScreenLeaderBoardWithList)
                    // The adapter is built once, from the first non-empty list and its indiggIds.
                    // Later states reach it only through updateList, which does nothing until the
                    // adapter exists.
                    if (leaderBoardAdapter == null) {
                        leaderBoardAdapter =
                            LeaderBoardAdapter(
                                requireContext(),
                                state.calculatedList,
                                state.indiggIds
                            )
                        leaderBoardList.adapter = leaderBoardAdapter
                    }
                }
            }

            is IndiggHomeState.LeaderboardEmpty -> {
                updateLeaderBoardState(LeaderBoardScreenState.ScreenError)
            }

            is IndiggHomeState.IsRewardsPresent -> {
                // Acts only for a player who has not joined. A present tournament with an id shows
                // the empty-list text. Anything else maps to ScreenError.
                if (!state.isTournamentJoined) {
                    if (state.isTournamentPresent && state.tournamentId != null) {
                        updateLeaderBoardState(LeaderBoardScreenState.ScreenLeaderBoardEmptyList)
                    } else {
                        updateLeaderBoardState(LeaderBoardScreenState.ScreenError)
                    }
                }
            }

            is IndiggHomeState.LeaderboardTournament -> {}

            is IndiggHomeState.CashPoolWinner -> {}

            is IndiggHomeState.LeaderboardList -> {
                leaderBoardItems.clear()
                leaderBoardItems.addAll(state.leaderboardItems)
                // The player's own row goes after the ranked rows.
                if (state.userItem != null) {
                    leaderBoardItems.add(state.userItem)
                }
                leaderBoardAdapter?.updateList(leaderBoardItems)
            }

            is IndiggHomeState.ShowKcash -> {
                updateKcash(state.kcash)
                refreshWalletState(state.userBonus)
                // Once the balance has arrived, the leaderboard is requested again with a null id.
                indiggHomeVm.onEvent(IndiggHomeEventState.InitiateLeaderboardApi(null))
            }

            is IndiggHomeState.OpenUrl -> {}

            is IndiggHomeState.WallTransactions -> {
                // An empty transaction list shows the error text instead of the list.
                if (state.transactions.size > 0) {
                    val adapter: TransactionAdapter? =
                        TransactionAdapter(requireActivity(), state.transactions)
                    walletTransactionsList.adapter = adapter
                    walletTransactionsList.layoutManager =
                        LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                    walletTransactionsList.addItemDecoration(
                        WalletItemDecorationGrid(4, 30, false)
                    )

                    updateWalletState(WalletScreenState.ListVisibleWithItems)
                } else {
                    updateWalletState(WalletScreenState.ListVisibleWithoutItems)
                }
            }

            is IndiggHomeState.ClaimError -> {
                refreshWalletState(state.claim)
            }

            is IndiggHomeState.LeaderBoardError -> {
                updateLeaderBoardState(LeaderBoardScreenState.ScreenError)
                // Retries only while nothing has been listed yet and a tournament id is known.
                if (state.tryAgain) {
                    if (leaderBoardItems.size == 0) {
                        val currentTournamentId = tournamentId
                        if (currentTournamentId != null) {
                            indiggHomeVm.onEvent(
                                IndiggHomeEventState.InitiateLeaderboardApi(
                                    currentTournamentId
                                )
                            )
                        }
                    }
                }
            }

            is IndiggHomeState.GetBonusError -> {
                if (state.tryAgain) {
                    indiggHomeVm.onEvent(IndiggHomeEventState.GetWalletbalance())
                }
            }

            is IndiggHomeState.TransactionsError -> {
                if (state.tryAgain) {
                    indiggHomeVm.onEvent(IndiggHomeEventState.GetWalletbalance())
                }
            }

            is IndiggHomeState.ClaimRewardSuccessful -> {
                // A successful reward claim opens the OTP popup, which also sets otpRequested.
                setOpenAppLoading(false)
                Toast.makeText(
                    requireActivity(),
                    "Reward claimed",
                    Toast.LENGTH_SHORT
                )
                    .show()
                showGetOtpPopUp()
            }
        }
    }

    /**
     * Only OUTGAME has an effect here: it ends the open-app progress.
     */
    private fun updateUserSessionState(state: SessionLiveDataState) {
        if (state == SessionLiveDataState.OUTGAME) {
            setOpenAppLoading(false)
        }
    }

    /**
     * A null view is ignored. Ids that match no branch do nothing.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.indiggHomeNavBackId -> {
                    val activity = requireActivity()
                    SoundHandler.playPopupSound(activity)
                    activity.supportFragmentManager.M()
                }

                R.id.claimNowId -> {
                    showKCashLoader(true)
                    indiggHomeVm.onEvent(IndiggHomeEventState.ClaimRewards())
                    activity?.let { localActivity ->
                        val displayMetrics = DisplayMetrics()
                        // Metrics come from the activity's default display and are passed along
                        // with the claim analytics event.
                        localActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)

                        indiggHomeVm.onEvent(
                            IndiggHomeEventState.AnalyticsEventClaimCash(
                                displayMetrics
                            )
                        )
                    }
                }

                R.id.openIndiGGAppId -> {
                    setOpenAppLoading(true)
                    if (prefs.getIndiGgId() != null && prefs.getIndiGgId() != "") {
                        indiggHomeVm.onEvent(IndiggHomeEventState.WithDrawWallet())
                        val metrics = resources.displayMetrics
                        if (metrics != null) {
                            IndiggAnalyticsUseCases(requireActivity()).sendPixelEvent(
                                "Wallet_High_Earnings",
                                Storage.instance.userID, "YOUR_PIXEL_ID",
                                requireActivity(),
                                metrics
                            )
                        }
                    } else {
                        showGetOtpPopUp()
                    }
                }

                R.id.leaderBoardActionId -> {
                    showNavigation(HomeScreenNavigation.LeaderBoard)
                }

                R.id.profileActionId -> {
                    showNavigation(HomeScreenNavigation.Profile)
                }

                R.id.walletActionId -> {
                    showNavigation(HomeScreenNavigation.Wallet)
                }

                R.id.playMoreMatchesId -> {
                    val localActivity = activity
                    localActivity?.let {
                        LocalBroadcastManager.getInstance(localActivity)
                            .sendBroadcast(Intent("From-Home-Open-Live-Matches"))
                        val activity = requireActivity()
                        SoundHandler.playPopupSound(activity)
                        activity.supportFragmentManager.M()
                    }
                }

                R.id.editProfileBtnId -> {
                    requireActivity().let { activity ->
                        if (!activity.isFinishing) {
                            // The early return leaves onClick so that a second dialog is never
                            // stacked while one is visible.
                            if (editProfileDialog?.isVisible == true) {
                                return
                            }
                            editProfileDialog = EditProfileDialog()
                            editProfileDialog?.listener = this
                            // fbAvatar is assigned before V0, so the dialog already has it when
                            // shown.
                            editProfileDialog?.fbAvatar = indiggHomeVm.getFbProfilePic()
                            SoundHandler.playPopupSound(requireContext())
                            editProfileDialog?.V0(
                                requireActivity().supportFragmentManager,
                                "editProfileDialog"
                            )
                        }
                    }
                }

                R.id.multiplayerActionId -> {
                    selectProfileTab(ProfilePageTabSelection.Multiplayer)
                }

                R.id.vipActionId -> {
                    selectProfileTab(ProfilePageTabSelection.Vip)
                }

                R.id.computerActionId -> {
                    selectProfileTab(ProfilePageTabSelection.Computer)
                }

                R.id.spadesActionId -> {
                    selectProfileTab(ProfilePageTabSelection.Spades)
                }

                R.id.infoActionId -> {
                    showNavigation(HomeScreenNavigation.Info)
                }

                R.id.infoIconWallet -> {
                    showNavigation(HomeScreenNavigation.Info)
                }

                R.id.infoIconLeaderboard -> {

                    showNavigation(HomeScreenNavigation.Info)
                }

                R.id.infoIconLeaderboardNotJoin -> {
                    showNavigation(HomeScreenNavigation.Info)
                }
            }
        }
    }

    private fun getAllBonus() {
        indiggHomeVm.onEvent(IndiggHomeEventState.GetWalletbalance())
    }

    private fun updateKcash(kcash: String?) {}

    private fun showCustomError(error: IndiggError?) {
    }

    private fun showSuccess(msg: String?) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the profile panel changes here. A null cjAvatar keeps the current image, and the
     * leaderboard header keeps what onViewCreated set.
     */
    override fun onProfileChanged(name: String?, cjAvatar: String?, fbAvatar: String?) {
        userNameText.text = name
        cjAvatar?.let {
            Utilities.showCircularUserAvatar(requireContext(), userImage, it)
        }
        indiggHomeVm.updateUser(name, cjAvatar, fbAvatar)
    }

    /**
     * The actions row and the loader are always in opposite visibility.
     */
    private fun showKCashLoader(show: Boolean) {
        if (show) {
            kCashActions.visibility = View.GONE
            profileKcashLoader.visibility = View.VISIBLE
        } else {
            kCashActions.visibility = View.VISIBLE
            profileKcashLoader.visibility = View.GONE
        }
    }

    override fun onSave() {
        println("refreshUserInfo")
    }

    override fun onChallengeDismissed() {
        println("onDialogDismiss")
    }

    private lateinit var statsViewPager: ViewPager
    private lateinit var multiplayerSelection: View
    private lateinit var vipSelection: View
    private lateinit var computerSelection: View
    private lateinit var spadesSelection: View

    private lateinit var walletImage: ImageView
    private lateinit var leaderboardImage: ImageView

    private lateinit var openIndiGGAppButton: Button
    private lateinit var walletProgressClaim: ProgressBar
    private lateinit var walletMainLoader: ProgressBar
    private lateinit var walletTransactionsList: RecyclerView
    private lateinit var walletTransactionsErrorText: TextView
    private lateinit var tabLayout: TabLayout
    private lateinit var walletLayout: LinearLayoutCompat
    private lateinit var transactionLayout: LinearLayoutCompat
    private lateinit var winningAmount: TextView
    private lateinit var bonusAmount: TextView
    private lateinit var totalAmount: TextView
    private lateinit var redeemVoucherText: TextView
    private lateinit var redeemWinningText: TextView
    private lateinit var exclamationIcon: ImageView
    private lateinit var redeemWarningText: TextView

    private lateinit var walletText: TextView
    private lateinit var leaderboardText: TextView

    private lateinit var kCashActions: LinearLayout
    private lateinit var profileKcashLoader: LinearLayout
    private lateinit var kCashText: TextView
    private lateinit var userImage: ImageView
    private lateinit var countryFlagImage: ImageView
    private lateinit var userNameText: TextView
    private lateinit var countryNameText: TextView

    private lateinit var kgenTimer: TextView

    /**
     * Info, Profile and Wallet hide every other container. LeaderBoard leaves
     * leaderboardNotJoinContainer untouched. The timer shows only on LeaderBoard, and only when an
     * end time is stored.
     */
    private fun showNavigation(navigation: HomeScreenNavigation) {
        when (navigation) {
            HomeScreenNavigation.Info -> {
                indiggHomeTitle.text = "KGEN INFO"
                leaderboardContainer.visibility = View.GONE
                leaderboardNotJoinContainer.visibility = View.GONE
                walletContainer.visibility = View.GONE
                profileContainer.visibility = View.GONE
                kgenInfoContainer.visibility = View.VISIBLE
                kgenTimer.visibility = View.GONE
            }

            HomeScreenNavigation.LeaderBoard -> {
                indiggHomeTitle.text = "KGEN TOURNAMENT"

                walletText.setBackgroundColor(requireActivity().getColor(R.color.kcash_grey_dark))
                leaderboardText.setBackgroundColor(requireActivity().getColor(R.color.colorAccent))
                walletText.setTextColor(requireActivity().getColor(R.color.grey))
                leaderboardText.setTextColor(requireActivity().getColor(R.color.white))
                walletImage.setImageResource(R.drawable.indigg_wallet_icon)
                leaderboardImage.setImageResource(R.drawable.leaderboard_activ_icon)

                leaderboardContainer.visibility = View.VISIBLE
                walletContainer.visibility = View.GONE
                profileContainer.visibility = View.GONE
                kgenInfoContainer.visibility = View.GONE

                if (Storage.instance.kGenKGenTournamentEnd != null && Storage.instance.kGenKGenTournamentEnd != "") {
                    kgenTimer.visibility = View.VISIBLE
                }
            }

            HomeScreenNavigation.Profile -> {
                indiggHomeTitle.text = "PROFILE"
                leaderboardContainer.visibility = View.GONE
                leaderboardNotJoinContainer.visibility = View.GONE
                walletContainer.visibility = View.GONE
                profileContainer.visibility = View.VISIBLE
                kgenInfoContainer.visibility = View.GONE
                kgenTimer.visibility = View.GONE
            }

            HomeScreenNavigation.Wallet -> {
                indiggHomeTitle.text = "WALLET"
                leaderboardText.setTextColor(requireActivity().getColor(R.color.grey))
                walletText.setTextColor(requireActivity().getColor(R.color.white))
                leaderboardText.setBackgroundColor(requireActivity().getColor(R.color.kcash_grey_dark))
                walletText.setBackgroundColor(requireActivity().getColor(R.color.colorAccent))
                walletImage.setImageResource(R.drawable.wallet_active_icon)
                leaderboardImage.setImageResource(R.drawable.indigg_leader_board_icon)

                leaderboardContainer.visibility = View.GONE
                leaderboardNotJoinContainer.visibility = View.GONE
                walletContainer.visibility = View.VISIBLE
                profileContainer.visibility = View.GONE
                kgenInfoContainer.visibility = View.GONE
                kgenTimer.visibility = View.GONE
            }
        }
    }

    /**
     * The button and its progress bar are always in opposite visibility. This is public because
     * ValidateOtpCallBack calls it.
     */
    fun setOpenAppLoading(show: Boolean) {
        if (show) {
            openIndiGGAppButton.visibility = View.GONE
            walletProgressClaim.visibility = View.VISIBLE
        } else {
            openIndiGGAppButton.visibility = View.VISIBLE
            walletProgressClaim.visibility = View.GONE
        }
    }

    /**
     * otpRequested is set even when the method returns early because a popup is already visible.
     * Any previous instance gets R0(false, false) before being replaced. The popup lives in
     * childFragmentManager.
     */
    private fun showGetOtpPopUp() {
        otpRequested = true
        activity?.let { localActivity ->
            if (getOtpPopup?.isVisible == true) {
                return
            }
            getOtpPopup?.R0(false, false)
            getOtpPopup = GetOtpPopup()
            getOtpPopup?.callback = object : GetOtpPopup.GetOtpPopupCallBack {}
            SoundHandler.playPopupSound(localActivity)
            getOtpPopup?.V0(childFragmentManager, "GetOtpPopup")
        }
    }

    /**
     * Each tab sets both the pager page (0..3) and the one visible underline. The other three
     * underlines use INVISIBLE, so the row keeps its layout.
     */
    private fun selectProfileTab(selection: ProfilePageTabSelection) {
        when (selection) {
            ProfilePageTabSelection.Multiplayer -> {
                statsViewPager.setCurrentItem(0, true)
                multiplayerSelection.visibility = View.VISIBLE
                vipSelection.visibility = View.INVISIBLE
                computerSelection.visibility = View.INVISIBLE
                spadesSelection.visibility = View.INVISIBLE
            }

            ProfilePageTabSelection.Vip -> {
                statsViewPager.setCurrentItem(1, true)
                multiplayerSelection.visibility = View.INVISIBLE
                vipSelection.visibility = View.VISIBLE
                computerSelection.visibility = View.INVISIBLE
                spadesSelection.visibility = View.INVISIBLE
            }

            ProfilePageTabSelection.Computer -> {
                statsViewPager.setCurrentItem(2, true)
                multiplayerSelection.visibility = View.INVISIBLE
                vipSelection.visibility = View.INVISIBLE
                computerSelection.visibility = View.VISIBLE
                spadesSelection.visibility = View.INVISIBLE
            }

            ProfilePageTabSelection.Spades -> {
                statsViewPager.setCurrentItem(3, true)
                multiplayerSelection.visibility = View.INVISIBLE
                vipSelection.visibility = View.INVISIBLE
                computerSelection.visibility = View.INVISIBLE
                spadesSelection.visibility = View.VISIBLE
            }
        }
    }

    private fun updateWalletState(state: WalletScreenState) {
        when (state) {
            WalletScreenState.ListVisibleWithItems -> {
                walletTransactionsList.visibility = View.VISIBLE
                walletTransactionsErrorText.visibility = View.GONE
                walletMainLoader.visibility = View.GONE
            }

            WalletScreenState.ListVisibleWithoutItems -> {
                walletTransactionsList.visibility = View.GONE
                walletTransactionsErrorText.visibility = View.VISIBLE
                walletMainLoader.visibility = View.GONE
            }

            WalletScreenState.ListLoading -> {
                walletTransactionsList.visibility = View.GONE
                walletTransactionsErrorText.visibility = View.GONE
                walletMainLoader.visibility = View.VISIBLE
            }

            // An error hides the list, the error text and the loader, so the area is left blank.
            WalletScreenState.ListError -> {
                walletTransactionsList.visibility = View.GONE
                walletTransactionsErrorText.visibility = View.GONE
                walletMainLoader.visibility = View.GONE
            }
        }
    }

    /**
     * A null bonus, or any missing field, shows "0.0".
     */
    private fun refreshWalletState(bonus: UserBonus?) {
        bonus?.winningBonus?.let {
            winningAmount.text = it
        } ?: run {
            winningAmount.text = "0.0"
        }
        bonus?.playingBonus?.let {
            bonusAmount.text = it
        } ?: run {
            bonusAmount.text = "0.0"
        }
        bonus?.totalBonus?.let {
            totalAmount.text = it
        } ?: run {
            totalAmount.text = "0.0"
        }
        bonus?.kc?.let {
            kCashText.text = it
        } ?: run {
            kCashText.text = "0.0"
        }

        // Example: winningBonus "12.5" enables the yellow button, and "0.0" disables it in grey.
        // If winningBonus is null, the button is left as it was. Text that is not a number throws
        // NumberFormatException in toFloat.
        bonus?.winningBonus?.toFloat()?.let {
            if (it > 0F) {
                openIndiGGAppButton.isEnabled = true
                openIndiGGAppButton.background =
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.btn_bg_yellow_active
                    )
            } else {
                openIndiGGAppButton.background =
                    AppCompatResources.getDrawable(
                        requireActivity(),
                        R.drawable.btn_bg_grey_active_new
                    )
                openIndiGGAppButton.isEnabled = false
            }
        }
    }

    /**
     * ScreenError leaves the loader, content and error text as they are.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun updateLeaderBoardState(state: LeaderBoardScreenState) {
        when (state) {
            LeaderBoardScreenState.ScreenError -> {
            }

            LeaderBoardScreenState.ScreenLoading -> {
                leaderBoardLoader.visibility = View.VISIBLE
                leaderBoardContent.visibility = View.GONE
            }

            LeaderBoardScreenState.ScreenLeaderBoardWithList -> {
                leaderBoardLoader.visibility = View.GONE
                leaderBoardContent.visibility = View.VISIBLE
            }

            LeaderBoardScreenState.ScreenLeaderBoardEmptyList -> {
                leaderBoardLoader.visibility = View.GONE
                leaderBoardContent.visibility = View.GONE
                leaderBoardErrorText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each state is a singleton object, so a `when` over one of these sealed classes covers every
     * case without an else.
     */
    companion object {
        sealed class HomeScreenNavigation {
            object Wallet : HomeScreenNavigation()
            object Profile : HomeScreenNavigation()
            object LeaderBoard : HomeScreenNavigation()

            object Info : HomeScreenNavigation()
        }

        sealed class WalletScreenState {
            object ListLoading : WalletScreenState()
            object ListError : WalletScreenState()
            object ListVisibleWithItems : WalletScreenState()
            object ListVisibleWithoutItems : WalletScreenState()
        }

        sealed class LeaderBoardScreenState {
            object ScreenLoading : LeaderBoardScreenState()
            object ScreenError : LeaderBoardScreenState()
            object ScreenLeaderBoardWithList : LeaderBoardScreenState()
            object ScreenLeaderBoardEmptyList : LeaderBoardScreenState()
        }

        sealed class ProfilePageTabSelection {
            object Multiplayer : ProfilePageTabSelection()
            object Vip : ProfilePageTabSelection()
            object Computer : ProfilePageTabSelection()
            object Spades : ProfilePageTabSelection()
        }
    }
}
