/*
 * Runs a screen with four panels: tournament leaderboard, wallet, profile stats and info.
 * showNavigation switches which panel container is visible and sets the header title, and the
 * bottom tabs and info icons reach it through onClick. onViewCreated binds the views, starts a
 * countdown from the stored tournament end, and sends wallet-balance, rewards and, when a
 * tournamentId argument was given, leaderboard events to the activity-scoped IndiggHomeVm. Its two
 * LiveData observers wrap IndiggHomeStateHandler instances that receive this fragment, whose
 * public update methods and lateinit views exist only once onViewCreated has bound them. A
 * withdrawal either sends WithDrawWallet directly, when an IndiGG id is stored, or opens the OTP
 * popup first.
 */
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
import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData
import com.nortalor.cyranix.indigg.states.home.IndiggHomeEventState
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState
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

class IndiggHomeFragment : Fragment(), View.OnClickListener, EditProfileDialogInteractionListener {
    lateinit var indiggHomeVm: IndiggHomeVm
    var tournamentId: String? = null
    private var statsAdapter: StatsPagerAdapter? = null
    var editProfileDialog: EditProfileDialog? = null
    var redirectTimerPopup: RedirectTimerPopup? = null
    private lateinit var prefs: SaveAndGetSessionDataFromPreferences
    private var getOtpPopup: GetOtpPopup? = null
    var validateOtpPopup: ValidateOtpPopup? = null
    /**
     * This is the panel onViewCreated sets first, but both branches at the end of onViewCreated
     * switch to Wallet in the same call.
     */
    val defaultNavigation = HomeScreenNavigation.LeaderBoard
    lateinit var viewModel: IndiggVm
    /**
     * Set by showGetOtpPopUp. While it is true, the next GetOtpApiSuccess opens the OTP popup,
     * which clears the flag again.
     */
    var otpRequested = false

    /**
     * Reads the optional tournamentId argument. With no arguments or no such key it stays null,
     * and onViewCreated then sends no leaderboard request. prefs needs the activity, which is
     * attached by the time onCreate runs, and the withdrawal checks in onClick read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            tournamentId = bundle.getString("tournamentId")
        }
        prefs = SaveAndGetSessionDataFromPreferences(requireActivity())
    }

    var leaderBoardAdapter: LeaderBoardAdapter? = null
    val leaderBoardItems = ArrayList<LeaderBoardUserData>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_indigg_home, container, false)
    }

    /**
     * The countdown is cancelled first because its onTick keeps writing to kgenTimer, a view of
     * the layout being destroyed. Clearing the field lets a recreated view start a fresh
     * countdown. The local broadcast then tells receivers in this app's process that the screen
     * closed, and it is skipped when the fragment is no longer attached to an activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        kgenCountDownTimer?.cancel()
        kgenCountDownTimer = null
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
    lateinit var leaderBoardLoader: LinearLayout
    lateinit var leaderBoardContent: LinearLayout
    private lateinit var userLeaderBoardProfileImage: ImageView
    private lateinit var userNameLeaderBoardText: TextView
    lateinit var rankText: TextView
    lateinit var scoreText: TextView
    lateinit var leaderBoardList: RecyclerView
    lateinit var leaderBoardErrorText: TextView
    /**
     * Read only in onViewCreated, so it must be set before the view is created to open the wallet
     * and start the withdrawal straight away.
     */
    var openedFromLobby = false
    private lateinit var leaderboardNotJoinContainer: View
    private lateinit var leaderboardInfoIcon: ImageView
    private lateinit var leaderboardNotJoinInfoIcon: ImageView

    /**
     * Needs API 26 (O) because the countdown uses java.time. The observers are registered before
     * the views are bound, which works because LiveData only delivers once the view lifecycle
     * reaches STARTED, and that comes after onViewCreated.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to the activity, so other fragments of the same activity
        // share them and their state outlives this view. Observing with viewLifecycleOwner removes
        // the observers in onDestroyView, so a recreated view does not add a second pair. The
        // handler's second argument is 0 for the home view model and 1 for the session data.
        indiggHomeVm = ViewModelProvider(requireActivity())[IndiggHomeVm::class.java]
        indiggHomeVm.viewLiveData.observe(viewLifecycleOwner, LifecycleObserverWrapper(IndiggHomeStateHandler(this, 0)))
        viewModel = ViewModelProvider(requireActivity())[IndiggVm::class.java]
        viewModel.sessionLiveData.observe(viewLifecycleOwner, LifecycleObserverWrapper(IndiggHomeStateHandler(this, 1)))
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

        // The end time is a string kept in Storage; when it is null or empty the timer is hidden
        // and no countdown starts.
        val expiryDate = Storage.getInstance().kGenKGenTournamentEnd

        if (expiryDate != null && expiryDate != "") {
            // ISO_ZONED_DATE_TIME needs an offset and accepts an optional bracketed zone ID. A
            // string in any other shape throws, and the catch below hides the timer.
            try {
                val endTime = ZonedDateTime.parse(
                    expiryDate,
                    DateTimeFormatter.ISO_ZONED_DATE_TIME
                ).toInstant().toEpochMilli()

                val currentTime = System.currentTimeMillis()
                // This is negative once the end has passed, and CountDownTimer then calls onFinish
                // right away instead of ticking.
                val remainingMillis = endTime - currentTime

                // Cancelling any previous timer before replacing it leaves only one countdown
                // writing to kgenTimer.
                kgenCountDownTimer?.cancel()
                kgenCountDownTimer = object : CountDownTimer(remainingMillis, 1000) {
                    // Fires every second but shows only whole hours and minutes, truncated. For
                    // example, 5,430,000 ms is 1 h 30 m 30 s, so hours is 1, minutes is 30 and the
                    // text reads "Ends in: 1 h 30 m". 1,500,000 ms gives 0 hours and 25 minutes,
                    // shown as "Ends in: 25 m".
                    override fun onTick(millisUntilFinished: Long) {
                        val duration = Duration.ofMillis(millisUntilFinished)
                        val hours = duration.toHours()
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
        // Plays on every view creation, including when the view is recreated.
        SoundHandler.playPopupSound(requireActivity())
        showNavigation(defaultNavigation)
        // statsAdapter is a fragment field and so outlives the view. After the first creation,
        // its data is replaced and refreshed, and it is set on the new pager.
        if (statsAdapter == null) {
            statsAdapter =
                StatsPagerAdapter(requireContext(), indiggHomeVm.setStatsModeList())
            statsViewPager.adapter = statsAdapter
        } else {
            statsViewPager.adapter = statsAdapter
            statsAdapter?.statLists = indiggHomeVm.setStatsModeList()
            statsAdapter?.notifyDataSetChanged()
        }
        // Starts on the Multiplayer page, pager index 0.
        selectProfileTab(ProfilePageTabSelection.Multiplayer)
        // Keeps the indicator row in step with swipes. selectProfileTab also moves the pager, but
        // setting a ViewPager to the page it already shows does not fire onPageSelected again, so
        // the two calls do not loop. Any position above 3 changes nothing.
        statsViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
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
        val userStats = Storage.getInstance().userStats
        // The header text and avatar come from the stored user. When Storage or its user is null,
        // the layout's defaults stay.
        val storage = Storage.getInstance()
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
        // The name is set only when the country code has a non-empty entry in countries.
        val userCountryAbb = Utilities.getUserCountry(requireContext())
        if (userCountryAbb != null && userCountryAbb.isNotEmpty()) {
            val countries = CountryReader.getInstance()
            val country =
                countries.countries[userCountryAbb] as String?
            if (country != null && country.isNotEmpty()) {
                countryNameText.text = country
            }
            // A value of 0 or less means no drawable was found, so the image is cleared rather
            // than left showing an earlier flag.
            val flagRes = DrawableResources.getFlagResource(requireContext(), userCountryAbb)
            if (flagRes > 0) {
                countryFlagImage.setImageResource(flagRes)
            } else {
                countryFlagImage.setImageDrawable(null)
            }
        }
        // The wallet list shows its loader until the balance and transactions arrive.
        updateWalletState(WalletScreenState.ListLoading)
        indiggHomeVm.onEvent(IndiggHomeEventState.GetWalletbalance())
        customTabLayout()
        // Tab 0 shows the wallet layout and tab 1 the transactions. Any other position leaves both
        // layouts as they are.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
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
        // Fills the leaderboard header from the same stored user as the profile header.
        val storage1 = Storage.getInstance()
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
        // Copied to a local because tournamentId is a mutable property, which Kotlin cannot
        // smart-cast.
        val currentTournamentId = tournamentId
        if (currentTournamentId != null) {
            indiggHomeVm.onEvent(
                IndiggHomeEventState.InitiateLeaderboardApi(
                    currentTournamentId
                )
            )
        }
        // Asks for the rewards check, passing true, on every view creation.
        indiggHomeVm.onEvent(IndiggHomeEventState.InitiateIsRewardsPresent(true))
        // isAdded guards the requireActivity calls below. When an IndiGG id is already stored, the
        // withdrawal starts now and a Tournament_Win_Popup pixel event is sent. Otherwise the OTP
        // popup opens, and ValidateOtpCallBack.onVerified sends the same WithDrawWallet event.
        if (openedFromLobby && isAdded) {
            // Re-creates prefs from the current activity before the stored id is read.
            prefs = SaveAndGetSessionDataFromPreferences(requireActivity())
            showNavigation(HomeScreenNavigation.Wallet)
            // The progress bar replaces the button in both outcomes, and the button returns only
            // when setOpenAppLoading(false) is called.
            setOpenAppLoading(true)
            if (prefs.getIndiGgId() != null && prefs.getIndiGgId() != "") {
                indiggHomeVm.onEvent(IndiggHomeEventState.WithDrawWallet())
                val metrics = resources.displayMetrics;
                if (metrics != null) {
                    val analytics = IndiggAnalyticsUseCases(requireActivity())
                    analytics.sendPixelEvent(
                        "Tournament_Win_Popup",
                        Storage.getInstance().userID,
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
     * The outline is installed in a posted runnable, after the current layout pass. getOutline
     * reads the view's size on each call, so the rounded rectangle, whose corner radius is the dp8
     * dimension, follows later size changes. clipToOutline then cuts the tab strip's content to
     * that shape.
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
     * Routes every click registered in onViewCreated by view id. A null view or an id not listed
     * does nothing.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.indiggHomeNavBackId -> {
                    val activity = requireActivity()
                    SoundHandler.playPopupSound(activity)
                    // Pops the activity's back stack, not the child one, which leaves this screen
                    // when it is the top entry.
                    activity.supportFragmentManager.popBackStack()
                }

                R.id.claimNowId -> {
                    // The kCash loader is shown before the claim is sent so that it covers the
                    // request. It stays until showKCashLoader(false) is called.
                    showKCashLoader(true)
                    indiggHomeVm.onEvent(IndiggHomeEventState.ClaimRewards())
                    // The analytics event is sent only while the fragment is attached, using the
                    // metrics of the activity's default display.
                    activity?.let { localActivity ->
                        val displayMetrics = DisplayMetrics()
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
                    // Follows the same branch as the lobby path in onViewCreated but logs
                    // Wallet_High_Earnings. A stored non-empty IndiGG id sends WithDrawWallet now;
                    // otherwise the OTP popup must run first.
                    if (prefs.getIndiGgId() != null && prefs.getIndiGgId() != "") {
                        indiggHomeVm.onEvent(IndiggHomeEventState.WithDrawWallet())
                        val metrics = resources.displayMetrics
                        if (metrics != null) {
                            IndiggAnalyticsUseCases(requireActivity()).sendPixelEvent(
                                "Wallet_High_Earnings",
                                Storage.getInstance().userID, "YOUR_PIXEL_ID",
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
                    // The broadcast goes out before the back stack is popped, while the activity
                    // is still attached. Nothing happens when the fragment is detached.
                    val localActivity = activity
                    localActivity?.let {
                        LocalBroadcastManager.getInstance(localActivity)
                            .sendBroadcast(Intent("From-Home-Open-Live-Matches"))
                        val activity = requireActivity()
                        SoundHandler.playPopupSound(activity)
                        activity.supportFragmentManager.popBackStack()
                    }
                }

                R.id.editProfileBtnId -> {
                    // requireActivity never returns null, so the let always runs. The block exits
                    // when the activity is finishing or a dialog from an earlier tap is still
                    // visible, so repeated taps do not stack dialogs. Setting listener to this
                    // routes the dialog's listener callbacks to this fragment.
                    requireActivity().let { activity ->
                        if (!activity.isFinishing) {
                            if (editProfileDialog?.isVisible == true) {
                                return
                            }
                            editProfileDialog = EditProfileDialog()
                            editProfileDialog?.listener = this
                            editProfileDialog?.fbAvatar = indiggHomeVm.getFbProfilePic()
                            SoundHandler.playPopupSound(requireContext())
                            editProfileDialog?.show(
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

    /**
     * Sends the same wallet-balance request that onViewCreated sends.
     */
    private fun getAllBonus() {
        indiggHomeVm.onEvent(IndiggHomeEventState.GetWalletbalance())
    }

    private fun updateKcash(kcash: String?) {}

    /**
     * requireActivity throws when the fragment is detached, so this must only run while it is
     * attached.
     */
    private fun showSuccess(msg: String?) {
        Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The profile header updates at once, before the view model hears of the change. A null
     * cjAvatar keeps the current image, and fbAvatar is only passed on.
     */
    override fun onProfileChanged(name: String?, cjAvatar: String?, fbAvatar: String?) {
        userNameText.text = name
        cjAvatar?.let {
            Utilities.showCircularUserAvatar(requireContext(), userImage, it)
        }
        indiggHomeVm.updateUser(name, cjAvatar, fbAvatar)
    }

    /**
     * Swaps the claim actions for the loader and back, so exactly one of the two is visible after
     * each call.
     */
    fun showKCashLoader(show: Boolean) {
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

    /**
     * These lateinit views are bound in onViewCreated. Reading one earlier throws
     * UninitializedPropertyAccessException, and after onDestroyView they still point at the old
     * layout.
     */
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
    lateinit var walletTransactionsList: RecyclerView
    private lateinit var walletTransactionsErrorText: TextView
    lateinit var tabLayout: TabLayout
    private lateinit var walletLayout: LinearLayoutCompat
    private lateinit var transactionLayout: LinearLayoutCompat
    lateinit var winningAmount: TextView
    lateinit var bonusAmount: TextView
    lateinit var totalAmount: TextView
    lateinit var redeemVoucherText: TextView
    lateinit var redeemWinningText: TextView
    lateinit var exclamationIcon: ImageView
    lateinit var redeemWarningText: TextView

    private lateinit var walletText: TextView
    private lateinit var leaderboardText: TextView

    lateinit var kCashActions: LinearLayout
    private lateinit var profileKcashLoader: LinearLayout
    lateinit var kCashText: TextView
    private lateinit var userImage: ImageView
    private lateinit var countryFlagImage: ImageView
    private lateinit var userNameText: TextView
    private lateinit var countryNameText: TextView

    private lateinit var kgenTimer: TextView
    /**
     * Holds the running countdown so that the next onViewCreated and onDestroyView can cancel it.
     */
    private var kgenCountDownTimer: CountDownTimer? = null

    /**
     * Each branch sets the title and the visibility of the containers. Only LeaderBoard and Wallet
     * repaint the tab labels and icons, so Info and Profile keep whichever tab colours were set
     * last. LeaderBoard leaves the not-joined container as it is and shows the timer only when an
     * end time is stored; every other panel hides the timer.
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

                if (Storage.getInstance().kGenKGenTournamentEnd != null && Storage.getInstance().kGenKGenTournamentEnd != "") {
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
     * Swaps the open-app button for its progress bar and back. ValidateOtpCallBack also calls it.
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
     * otpRequested is set before the visibility check, so a tap while the popup is already showing
     * still sets it but opens nothing new. An earlier instance that is no longer visible is
     * dismissed and replaced. The popup is shown on the child fragment manager, so it belongs to
     * this fragment, and the value passed to showOtpPopup goes to IndiggVm as InitiateOtp.
     */
    private fun showGetOtpPopUp() {
        otpRequested = true
        activity?.let { localActivity ->
            if (getOtpPopup?.isVisible == true) {
                return
            }
            getOtpPopup?.dismiss()
            getOtpPopup = GetOtpPopup()
            getOtpPopup?.callback = object : GetOtpPopup.GetOtpPopupCallBack {
                override val fragment = this@IndiggHomeFragment

                override fun showOtpPopup(otp: String) {
                    viewModel.onEvent(IndiggOnEventState.InitiateOtp(otp))
                }

                override fun setPopupVisible(visible: Boolean) {}
            }
            SoundHandler.playPopupSound(localActivity)
            getOtpPopup?.show(childFragmentManager, "GetOtpPopup")
        }
    }

    /**
     * Smooth-scrolls the pager to the matching index, 0 to 3, and marks only that tab's indicator.
     * The other indicators are INVISIBLE rather than GONE, so they keep their space and the tab
     * row does not shift.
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

    /**
     * Each state sets all three views. ListLoading shows only the loader, ListVisibleWithItems
     * only the list and ListVisibleWithoutItems only the error text, while ListError hides all
     * three.
     */
    fun updateWalletState(state: WalletScreenState) {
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

            WalletScreenState.ListError -> {
                walletTransactionsList.visibility = View.GONE
                walletTransactionsErrorText.visibility = View.GONE
                walletMainLoader.visibility = View.GONE
            }
        }
    }

    /**
     * ScreenError changes no view, so whatever was visible before stays visible. Each other state
     * shows exactly one of the loader, the content or the error text, and the empty list reuses
     * the error text.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun updateLeaderBoardState(state: LeaderBoardScreenState) {
        when (state) {
            LeaderBoardScreenState.ScreenError -> {
            }

            LeaderBoardScreenState.ScreenLoading -> {
                leaderBoardErrorText.visibility = View.GONE
                leaderBoardLoader.visibility = View.VISIBLE
                leaderBoardContent.visibility = View.GONE
            }

            LeaderBoardScreenState.ScreenLeaderBoardWithList -> {
                leaderBoardErrorText.visibility = View.GONE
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
     * Each is a closed set of objects, so every when over them in this class covers all cases
     * without an else branch.
     */
    companion object {
        /**
         * Selects which panel showNavigation displays.
         */
        sealed class HomeScreenNavigation {
            object Wallet : HomeScreenNavigation()
            object Profile : HomeScreenNavigation()
            object LeaderBoard : HomeScreenNavigation()

            object Info : HomeScreenNavigation()
        }

        /**
         * Selects the visibility of the wallet transaction list, its loader and its error text,
         * applied by updateWalletState.
         */
        sealed class WalletScreenState {
            object ListLoading : WalletScreenState()
            object ListError : WalletScreenState()
            object ListVisibleWithItems : WalletScreenState()
            object ListVisibleWithoutItems : WalletScreenState()
        }

        /**
         * Selects the visibility of the leaderboard loader, content and error text, applied by
         * updateLeaderBoardState.
         */
        sealed class LeaderBoardScreenState {
            object ScreenLoading : LeaderBoardScreenState()
            object ScreenError : LeaderBoardScreenState()
            object ScreenLeaderBoardWithList : LeaderBoardScreenState()
            object ScreenLeaderBoardEmptyList : LeaderBoardScreenState()
        }

        /**
         * Selects the stats page for selectProfileTab, in the same order as pager indices 0 to 3.
         */
        sealed class ProfilePageTabSelection {
            object Multiplayer : ProfilePageTabSelection()
            object Vip : ProfilePageTabSelection()
            object Computer : ProfilePageTabSelection()
            object Spades : ProfilePageTabSelection()
        }
    }
}
