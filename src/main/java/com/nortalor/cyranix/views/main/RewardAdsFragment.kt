/*
 * Drives the rewarded-video timeline screen: a row of coin milestones that the user moves through
 * one at a time by watching ads and claiming coins, followed by a cooldown before the row can be
 * used again. Progress and the cooldown start time are kept in Storage, while the step layout
 * comes from RewardTimelineData, which is parsed from JSON in onCreate. A watch click checks the
 * cooldown and starts the ad. The ad callbacks then animate the progress bar, which pops a claim
 * button beside the milestone just reached. A claim posts to the Go rewards server, and its
 * callbacks either replay a message or refresh the milestones. A one-second timerTick on the
 * main-looper handler keeps the countdown and the enabled state of the watch button in sync, and
 * resets progress to zero when the cooldown ends.
 */
package com.nortalor.cyranix.views.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.nortalor.cyranix.R
import com.nortalor.cyranix.ads.InitRewardedAds
import com.nortalor.cyranix.ads.RewardTimelineData
import com.nortalor.cyranix.contracts.SuccessCallback
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.inApp.DeveloperOptionClickListener
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.ParticleSystem
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.SuccessResultHandler
import com.nortalor.cyranix.views.dialogs.ResumeTheGame
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Used both as the fragment and as the click listener for its buttons. onClick sends each click by
 * view id, so each button has to be registered with this fragment for its case to run.
 */
class RewardAdsFragment : Fragment(), View.OnClickListener {
    /**
     * True while a claim request is in flight. It is set by claimReward and cleared either by that
     * method's own fall-through or by the success or done callback.
     */
    var claiming = false

    var watchButton: LinearLayout? = null
    var timerText: TextView? = null

    var progressBar: ProgressBar? = null
    var descText: TextView? = null
    @JvmField
    var adLoading = false
    @JvmField
    var dismissCallback: RewardedAdsDialogCallback? = null

    var claimCoinsText: TextView? = null

    var backButton: ImageView? = null
    @JvmField
    var coinsText: TextView? = null
    var progressParent: ConstraintLayout? = null
    var coinPillLayout: ConstraintLayout? = null

    @JvmField
    var stepWidth = 0f

    @JvmField
    var rewardPending = false

    lateinit var handler: Handler

    @JvmField
    var topMilestones: LinearLayout? = null
    @JvmField
    var bottomMilestones: LinearLayout? = null
    /**
     * Percentage of the bar that one milestone covers, 100 divided by the coin count. For example,
     * 4 coins give 25, so progress 3 fills 75.
     */
    var percentPerStep = 0f

    @JvmField
    var timelineData: RewardTimelineData? = null
    @JvmField
    var scaleMilestones: LinearLayout? = null

    /**
     * Scratch fields overwritten by both formatWaitTime and formatCountdown on every call. They
     * hold the last computed remaining time.
     */
    var hours: Long = 0
    var minutes: Long = 0
    var seconds: Long = 0

    var rootVideo: View? = null
    var rootVideo2: View? = null
    @JvmField
    var progressView: View? = null
    var claimButtonParent: View? = null
    var claimButton: View? = null
    var claimPlaceholder: View? = null
    @JvmField
    var pointerImage: View? = null
    var particles: ParticleSystem? = null

    var showProgress = false

    var failedView: View? = null

    /**
     * Fresh UUID made on each watch attempt. It ties the "click" analytics event to the later
     * "start" event logged in onAdShowedFullScreenContent.
     */
    var eventId: String? = null

    @JvmField
    var resumePending = false
    var resumeDialog: ResumeTheGame? = null

    override fun onDestroy() {
        super.onDestroy()
        // Drops anything still queued on delayHandler so no delayed work runs against a destroyed
        // fragment.
        delayHandler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs every time the view is torn down, not just when the fragment is destroyed for good.
        if (dismissCallback != null) {
            dismissCallback!!.onDismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All timer ticks post to this main-thread handler. onStop removes them, so ticks only run
        // while the fragment is started.
        handler = Handler(Looper.getMainLooper())
        val rewardTimelineDataJson = Storage.getInstance().rewardTimelineData
        // A missing or unparsable stored value leaves timelineData null. Most methods below then
        // return early.
        timelineData = Gson().fromJson(rewardTimelineDataJson, RewardTimelineData::class.java)
        if (timelineData != null && timelineData!!.coins != null && timelineData!!.coins!!.isNotEmpty()) {
            percentPerStep = 100f / timelineData!!.coins!!.size.toFloat()
        }
        val displayMatrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMatrics)
        val screenWidth: Int = displayMatrics.widthPixels
        if (timelineData != null && timelineData!!.coins != null && timelineData!!.coins!!.isNotEmpty()) {
            stepWidth = screenWidth.toFloat() / timelineData!!.coins!!.size.toFloat()
        }
        delayHandler = Handler(Looper.getMainLooper())
        // The availability event is logged only on a fresh creation, not after a
        // configuration-change restore, and only while milestones remain.
        if (savedInstanceState == null) {
            if (timelineData != null && timelineData!!.coins != null && Storage.getInstance().rewardTimelineProgress < timelineData!!.coins!!.size) {
                AnalyticsHelper.logPlacementEvent(
                    "rewarded_available",
                    "Rewarded Timeline"
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_rewarded_ads, container, false)
        rootVideo = view.findViewById(R.id.root_rewarded_video)
        rootVideo2 = view.findViewById(R.id.root_rewarded_video2)
        backButton = view.findViewById(R.id.btnBack)
        coinPillLayout = view.findViewById(R.id.coin_p)
        coinsText = view.findViewById(R.id.txt_coins)
        progressParent = view.findViewById(R.id.progressParent)
        claimCoinsText = view.findViewById(R.id.claim_coins)

        watchButton = view.findViewById(R.id.watch_rewardedAds_parent)
        topMilestones = view.findViewById(R.id.topMileStone)
        bottomMilestones = view.findViewById(R.id.bottomMileStone)
        scaleMilestones = view.findViewById(R.id.scaleMileStone)
        progressBar = view.findViewById(R.id.watchVideoProgress)
        timerText = view.findViewById(R.id.rewards_timer)

        progressView = view.findViewById(R.id.rewardAdProgressView)
        failedView = view.findViewById(R.id.rewardAdFailedView)
        descText = view.findViewById(R.id.desc_rewardedAdsDialog)

        claimButtonParent = view.findViewById(R.id.claimButtonParent)
        claimButton = view.findViewById(R.id.claimButton)
        claimPlaceholder = view.findViewById(R.id.claimButtonPlaceholder)
        pointerImage = view.findViewById(R.id.pointerImage)

        // The claim-button container gets a DeveloperOptionClickListener with argument 0. The
        // claim button itself is wired up later, in animateMilestone.
        claimButtonParent!!.setOnClickListener(
            DeveloperOptionClickListener(0)
        )
        coinsText!!.text =
            Utilities.getCoinCountText(Storage.getTotalCoins(), 10000).replace(" ", "")
        if (progressParent != null && activity != null && timelineData != null) {
            // Posted to progressParent's message queue so RewardAdsRunnable kind 1 runs after the
            // current layout pass rather than inside onCreateView.
            progressParent!!.post(RewardAdsRunnable(this, 1))
        }
        coinPillLayout!!.setOnClickListener(this)

        // The first video root uses MultiActionClickListener with argument 3, while the second one
        // routes through this fragment's onClick.
        rootVideo!!.setOnClickListener(MultiActionClickListener(this, 3))
        rootVideo2!!.setOnClickListener(this)

        watchButton!!.setOnClickListener(this)
        view.findViewById<View>(R.id.close_rewardedAds).setOnClickListener(this)
        backButton!!.setOnClickListener(this)
        claimCoinsText!!.setOnClickListener(this)
        return view
    }

    override fun onResume() {
        super.onResume()
        if (resumePending && timelineData != null) {
            // Cleared before any work, so a failure below does not make the ad retry on every
            // later resume.
            resumePending = false
            try {
                // A null coins list throws here, and the outer catch logs it.
                if (Storage.getInstance().rewardTimelineProgress < timelineData!!.coins!!.size) {
                    if (activity is MainActivity) {
                        val uid: String = Storage.getInstance().getUserID()
                        eventId = UUID.randomUUID().toString()
                        // Analytics failures are ignored so that they cannot stop the ad from
                        // showing.
                        try {
                            (activity as MainActivity?)!!.mainViewModel.logRewardedEvent(
                                uid,
                                "Rewarded Timeline",
                                "click",
                                eventId,
                                null
                            )
                        } catch (e: Exception) {
                        }
                    }
                    showRewardedAd()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            if (timelineData != null) {
                // Called first for its side effect: once the cooldown has run out on a completed
                // timeline, it resets stored progress to 0 before the bar is drawn below.
                formatCountdown()
                if (progressBar != null && timelineData!!.coins != null) {
                    progressBar!!.max = 100
                    val progress =
                        Storage.getInstance().rewardTimelineProgress * percentPerStep
                    progressBar!!.progress = progress.toInt()
                }
                if (claimButtonParent != null) {
                    // The claim button's listener is removed and its container hidden, so no claim
                    // can be made from it until animateMilestone shows it again and reattaches the
                    // listener.
                    claimButton?.setOnClickListener(null)
                    claimButtonParent!!.visibility = View.INVISIBLE
                }
                populateMilestones(timelineData!!)
                updateRewardText()
            }
            hidePointer()
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtil.logException(e)
        }
        // Runs outside the try, so the tick is scheduled even when setup above throws.
        scheduleTimerTick()
    }

    override fun onStop() {
        super.onStop()
        // Stops the countdown while the fragment is not visible. onStart schedules it again.
        handler.removeCallbacks(timerTick)
        if (rewardPending) {
            Thread(RewardAdsRunnable(this, 4))
                .start()
            rewardPending = false
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.claim_coins -> onClaimCoinsClick()
            R.id.claimButton -> {
                // The listener is removed at once so a second tap during the 300 ms fade cannot
                // start another claim.
                view.setOnClickListener(null)
                if (claimButtonParent != null) {
                    val animator = claimButtonParent!!.animate()
                        .alpha(0f)
                        .setDuration(300)
                    // RewardAdsRunnable kind 5 runs only once the fade-out finishes.
                    animator.withEndAction(RewardAdsRunnable(this, 5))
                    animator.start()
                }
                hidePointer()
                onClaimCoinsClick()
            }
            R.id.coin_p -> {
                if (activity != null) {
                    (activity as MainActivity).onBackPressed()
                    (activity as MainActivity).countingComplete()
                }
            }
            R.id.btnBack -> {
                if (activity != null) (activity as MainActivity).onBackPressed()
            }
            R.id.watch_rewardedAds_parent -> try {
                // Elapsed time since the stored cooldown start. It is compared in whole minutes
                // against timelineData.time.
                val timePassed = System.currentTimeMillis() - Storage.getInstance().rewardAgainTime
                val prevTime = Storage.getInstance().rewardAgainTime
                val index = Storage.getInstance().rewardTimelineProgress
                val timePassedInMins =
                    TimeUnit.MILLISECONDS.toMinutes(timePassed)
                // Example: time 30 with a cooldown started 10 minutes ago gives 30 > 10, so a wait
                // toast is shown instead of an ad. With null timeline data the click does nothing.
                if (timelineData == null || timelineData!!.time > timePassedInMins) {
                    if (timelineData != null && activity != null) {
                        val toast = FontCache.CustomToast.getInstance()
                        toast.message = getString(R.string.wait_for, formatWaitTime())
                        toast.show()
                    }
                } else if (progressBar != null && timelineData!!.coins != null) {
                    // Starts an ad only while milestones remain. With none left, stored progress
                    // is reset to 0 and this click shows no ad.
                    if (timelineData!!.coins!!.size - Storage.getInstance().rewardTimelineProgress > 0) {
                        if (activity is MainActivity) {
                            val uid: String = Storage.getInstance().getUserID()
                            eventId = UUID.randomUUID().toString()
                            try {
                                (activity as MainActivity?)!!.mainViewModel.logRewardedEvent(
                                    uid,
                                    "Rewarded Timeline",
                                    "click",
                                    eventId,
                                    null
                                )
                            } catch (e: Exception) {
                            }
                        }
                        showRewardedAd()
                    } else {
                        Storage.getInstance().rewardTimelineProgress = 0
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
            R.id.close_rewardedAds -> {
                if (activity != null) (activity as MainActivity).onBackPressed()
            }
            else -> {
            }
        }
    }

    private fun onClaimCoinsClick() {
        // A message kept from an earlier successful claim takes priority. It is consumed and
        // replayed through onRewardGranted, and no new request is sent.
        if (activity != null && pendingMessage != null) {
            val message = pendingMessage
            pendingMessage = null
            onRewardGranted(message)
            return
        }
        // claiming blocks repeat claims. It is cleared by the success or done callbacks, or when
        // no request goes out.
        if (timelineData == null || claiming) return
        claiming = true
        val index = (Storage.getInstance().rewardTimelineProgress)
        // The claim id is the current stored progress, as a string, and the value sent is
        // timelineData's `var`. Reporting and refresh are off and toasts are on.
        claimReward(
            timelineData!!.`var`, index.toString(), true, false, false
        )
    }

    fun claimReward(
        varCoins: Int, rewardId: String, toastOnFailure: Boolean,
        reportToGoServer: Boolean, refresh: Boolean
    ) {
        var rewardId = rewardId
        if (activity == null) return
        if (reportToGoServer) {
            // With reporting on, the id is added to the stored comma-separated unclaimed list. For
            // example, "2,3" plus "4" becomes "2,3,4", and an empty list becomes "4".
            val ids = Storage.getInstance().getUnclaimedRewards()
            if (!ids.contains(rewardId)) {
                Storage.getInstance().setUnclaimedRewards((if (ids.isNotEmpty()) "$ids," else ids) + rewardId)
            }
        }
        val unclaimedRewards = Storage.getInstance().getUnclaimedRewards()
        if (unclaimedRewards != null && unclaimedRewards.isNotEmpty()) {
            // A non-empty unclaimed list replaces the single id, so the params carry every pending
            // id at once.
            rewardId = unclaimedRewards
        }
        claiming = true
        // Without a signed-in Firebase user, or without a Go server URL, no request goes out and
        // claiming is cleared at the bottom.
        if (FirebaseAuth.getInstance().currentUser != null) {
            try {
                Utilities.log("RewardAdsFragment_Log", "===========> ClaimReward from Main Activity")
                val params = HashMap<String, Any>()
                params["i"] = rewardId
                params["v"] = varCoins
                if (GoRewards.hasServerUrl()) {
                    val result =
                        SuccessResultHandler(object : SuccessCallback {
                            override fun onSuccess(data: String) {
                                // A late response after the fragment has detached is dropped, and
                                // claiming stays set on this instance.
                                if (context == null || !isAdded) return
                                // Success empties the unclaimed list, so those ids are not sent
                                // again.
                                Storage.getInstance().setUnclaimedRewards("")
                                // The success payload is parsed with toInt() and formatted into
                                // the youGotCoins string. The result stays in pendingMessage after
                                // success, so the next claim click replays it.
                                pendingMessage = getString(R.string.youGotCoins, data.toInt())
                                if (toastOnFailure && pendingMessage != null) {
                                    val toast = FontCache.CustomToast.getInstance()
                                    toast.message = pendingMessage
                                    toast.show()
                                }
                                // With refresh off, onRewardGranted is called with null, so the
                                // toast above is not shown twice.
                                if (!refresh && activity != null) onRewardGranted(null)
                                claiming = false
                            }

                            override fun onDone() {
                                // onDone clears any kept message and shows the failure toast only
                                // when toastOnFailure is set.
                                pendingMessage = null
                                if (toastOnFailure && activity != null) {
                                    val toast = FontCache.CustomToast.getInstance()
                                    toast.message = getString(R.string.failed_to_claim)
                                    toast.show()
                                }
                                claiming = false
                            }
                        })
                    // The posted body carries only the value under "v".
                    val body = JSONObject().put("v", varCoins)
                    GoRewards.post(
                        "/v1/rewards/timeline/claim", body,
                        GoResponseCallback(result, 15)
                    )
                    // Returns with claiming still true. From here only the callbacks above clear
                    // it.
                    return
                }
            } catch (e: Exception) {
                CommonUtil.reportException(
                    e, Collections.singletonList("updateTimeLineRewardAds")
                )
                e.printStackTrace()
            }
        }
        // Reached when no request was posted, including after a caught exception, so later claims
        // are not blocked.
        claiming = false
    }

    /**
     * Message from a successful claim that has not yet been shown through onRewardGranted.
     */
    var pendingMessage: String? = null

    var delayHandler: Handler? = null

    @JvmField
    var coinAnimator: ValueAnimator? = null

    fun onRewardGranted(message: String?) {
        try {
            // A null message means the caller already showed any toast, or there is nothing to
            // show.
            if (message != null) {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = message
                toast.show()
            }
            claimCoinsText!!.clearAnimation()
            claimCoinsText!!.visibility = View.GONE

            updateRewardText()
            // At or past the last milestone, the cooldown starts now and the tick drives the
            // countdown.
            if (Storage.getInstance().getRewardTimelineProgress() >= timelineData!!.coins!!.size) {
                Storage.getInstance().setRewardAgainTime(System.currentTimeMillis())
                scheduleTimerTick()
                rewardPending = false
            } else if (Storage.getInstance().getRewardTimelineProgress() == 0) {
                Storage.getInstance().setRewardAgainTime(System.currentTimeMillis())
                scheduleTimerTick()
                rewardPending = false
                setWatchButtonState(1)
            } else { // Do when more milestones left
                setWatchButtonState(1)
                AnalyticsHelper.logPlacementEvent(
                    "rewarded_available",
                    "Rewarded Timeline"
                )
            }
            var milestoneIndex: Int = Storage.getInstance().getRewardTimelineProgress()
            if (milestoneIndex == 0) {
                // Progress 0 is mapped to the last milestone, so the burst plays on the milestone
                // that was just completed.
                milestoneIndex = timelineData!!.coins!!.size
            }
            // Odd progress values (1, 3, 5…) are in the bottom row and even values in the top row.
            // For example, progress 3 uses bottom child 2, and progress 4 uses top child 3.
            if (milestoneIndex % 2 != 0) {
                if (bottomMilestones != null && milestoneIndex - 1 < bottomMilestones!!.childCount) {
                    val milestoneView = bottomMilestones!!.getChildAt(milestoneIndex - 1) as ConstraintLayout
                    if (milestoneView.childCount > 1) {
                        // A bottom milestone holds its coin layout at child 1. That layout's child
                        // 1 bursts, and child 2 gets RewardAdsImageRunnable kind 0 after 1000 ms.
                        val coin = milestoneView.getChildAt(1) as ConstraintLayout
                        if (coin.childCount > 2) {
                            playCoinBurst(coin.getChildAt(1) as ImageView)
                            val coinImage = coin.getChildAt(2) as ImageView?
                            if (coinImage != null) coinImage.postDelayed(
                                RewardAdsImageRunnable(this, coinImage, 0), 1000)
                        }
                    }
                }
            } else if (topMilestones != null && milestoneIndex - 1 < topMilestones!!.childCount) {
                val milestoneView = topMilestones!!.getChildAt(milestoneIndex - 1) as ConstraintLayout
                if (milestoneView.childCount > 0) {
                    // A top milestone holds its coin layout at child 0. The same child 1 burst and
                    // child 2 delayed runnable apply, but with kind 1.
                    val coinPivot = milestoneView.getChildAt(0) as ConstraintLayout
                    if (coinPivot.childCount > 1) {
                        playCoinBurst(coinPivot.getChildAt(1) as ImageView)
                    }
                    if (coinPivot.childCount > 2) {
                        val coinImage = coinPivot.getChildAt(2) as ImageView?
                        if (coinImage != null) coinImage.postDelayed(
                            RewardAdsImageRunnable(this, coinImage, 1), 1000)
                    }
                }
            }
            updateProgressBar()
        } catch (e: Exception) {
            e.printStackTrace()
            CommonUtil.logException(e)
        }
    }

    val timerTick: Runnable = object : Runnable {
        override fun run() {
            if (activity == null || timerText == null) return
            // While the timeline is not finished there is no cooldown, so the timer is hidden, the
            // button enabled, and ticking stops. Null timeline data is handled the same way.
            if (timelineData == null || timelineData!!.coins == null || (Storage.getInstance().rewardTimelineProgress < timelineData!!.coins!!.size)) {
                timerText!!.text = ""
                timerText!!.visibility = View.INVISIBLE
                handler.removeCallbacks(this)
                setWatchButtonState(1)
                return
            }
            val time = formatCountdown()
            // An empty string means formatCountdown has just ended the cooldown and reset
            // progress, so the button is enabled again.
            if (time.isEmpty()) {
                timerText!!.text = ""
                timerText!!.visibility = View.INVISIBLE
                handler.removeCallbacks(this)
                setWatchButtonState(1)
                return
            }
            timerText!!.visibility = View.VISIBLE
            timerText!!.text = getString(R.string.lb_end_time, time)
            setWatchButtonState(2)
            // Reschedules itself every second only while the countdown shows time left, with the
            // watch button greyed out.
            scheduleTimerTick()
        }
    }

    fun playCoinBurst(coinView: ImageView) {
        val particlesCount = 100
        // One burst of 100 coin particles, each living 2000 ms, aimed at the given coin view.
        val particles = ParticleSystem(activity, particlesCount, R.drawable.coin_particle, 2000)
        particles.setAcceleration(0.0009f)
        particles.setFadeOut(200, AccelerateInterpolator())
        particles.setSpeed(.25f)
        particles.burst(particlesCount, coinView)
        val currentContext = context
        if (currentContext != null && UserPreferences.getInstance(currentContext).isSoundOn()) {
            val soundId = SoundHandler.coinBlastSound
            try {
                // With SoundPool, a loop value of 3 plays the sound four times in a row, at 0.55
                // volume on both channels.
                SoundHandler.getSoundPool().play(soundId, 0.55f, 0.55f, 1, 3, 1f)
            } catch (e: Exception) {
                e.printStackTrace()
                CommonUtil.logException(e)
            }
        }
        // Refreshes the coin total shown in the pill after the burst.
        if (activity != null) coinsText!!.text =
            Utilities.getCoinCountText(Storage.getTotalCoins(), 10000).replace(" ", "")
    }

    fun updateProgressBar() {
        if (timelineData == null || timelineData!!.coins == null) return
        // Only the completed state and the wrapped-to-0 state set up a fill. Intermediate progress
        // leaves the bar as it is.
        if (Storage.getInstance().rewardTimelineProgress >= timelineData!!.coins!!.size) {
            // Example: 4 coins at progress 4 give a range from 100 to 100. The range fields are
            // read by animateProgress, and the runnable is posted 1600 ms later.
            progressFrom = Storage.getInstance().rewardTimelineProgress * percentPerStep
            progressTo = 100f
            progressBar!!.postDelayed(RewardAdsRunnable(this, 2), 1600)
        } else if (Storage.getInstance().rewardTimelineProgress == 0) {
            // For progress 0 the start is taken from the full coin count, so the range starts at
            // the full bar instead of empty.
            progressFrom = timelineData!!.coins!!.size * percentPerStep
            progressTo = 100f
            progressBar!!.postDelayed(RewardAdsRunnable(this, 3), 1600)
        }
    }

    fun formatWaitTime(): String {
        if (timelineData == null) return ""
        val sb = StringBuilder()
        val timePassed = System.currentTimeMillis() - Storage.getInstance().rewardAgainTime
        val timePassedInSeconds = TimeUnit.MILLISECONDS.toSeconds(timePassed)
        // timelineData.time is in minutes. Example: 30 minutes with 605 s elapsed leaves 1195 s,
        // so the result is "00Hrs,19Min,55Sec.".
        val secondsLeft = timelineData!!.time * 60L - timePassedInSeconds
        hours = secondsLeft / 3600
        minutes = secondsLeft % 3600 / 60
        seconds = secondsLeft % 60
        if (hours < 10) sb.append("0")
        sb.append(hours).append("Hrs,")
        if (minutes < 10) sb.append("0")
        sb.append(minutes).append("Min,")
        if (seconds < 10) sb.append("0")
        sb.append(seconds).append("Sec.")
        return sb.toString()
    }

    fun formatCountdown(): String {
        if (timelineData == null) return ""
        val sb = StringBuilder()
        val timePassed = System.currentTimeMillis() - Storage.getInstance().rewardAgainTime
        val timePassedInSeconds = TimeUnit.MILLISECONDS.toSeconds(timePassed)
        // Same arithmetic as formatWaitTime but colon-separated. For example, 1195 s left gives
        // "00:19:55".
        val secondsLeft = timelineData!!.time * 60L - timePassedInSeconds
        hours = secondsLeft / 3600
        minutes = secondsLeft % 3600 / 60
        seconds = secondsLeft % 60
        if (hours < 10) sb.append("0")
        sb.append(hours).append(":")
        if (minutes < 10) sb.append("0")
        sb.append(minutes).append(":")
        if (seconds < 10) sb.append("0")
        sb.append(seconds)
        // When the cooldown has run out on a completed timeline, stored progress is reset to 0,
        // the bar is emptied, and "" is returned as the done signal that timerTick checks for.
        if (hours <= 0 && minutes <= 0 && seconds <= 0
            && timelineData!!.coins != null && Storage.getInstance()
                .getRewardTimelineProgress() >= timelineData!!.coins!!.size
        ) {
            Storage.getInstance().setRewardTimelineProgress(0)
            if (activity != null && progressBar != null) {
                progressBar!!.progress = 0
            }
            updateRewardText()
            return ""
        }
        return sb.toString()
    }

    fun hidePointer() {
        if (pointerImage == null || context == null) return
        // Listeners are removed before cancel(), because cancel() also fires onAnimationEnd, which
        // would otherwise run an end listener's action.
        if (coinAnimator != null) {
            coinAnimator!!.removeAllListeners()
            coinAnimator!!.removeAllUpdateListeners()
            coinAnimator!!.cancel()
            coinAnimator = null
        }
        pointerImage!!.visibility = View.GONE
    }

    fun scheduleTimerTick() {
        // Removing before posting keeps at most one tick pending, so repeated calls do not stack
        // into several ticks per second.
        handler.removeCallbacks(timerTick)
        handler.postDelayed(timerTick, 1000)
    }

    fun updateRewardText() {
        if (activity == null || descText == null || timelineData == null || timelineData!!.coins == null) return
        // Shows the coin amount for the next milestone. For example, coins [50, 100, 200] at
        // progress 1 shows the 100 entry. At or past the end, the previous text is left in place.
        if (Storage.getInstance().getRewardTimelineProgress() < timelineData!!.coins!!.size) descText!!.text =
            getString(
                R.string.watchAVideoToGet, Utilities.getCoinCountText(
                    timelineData!!.coins!![Storage.getInstance().getRewardTimelineProgress()].toLong(),
                    10000
                )
            )
    }

    fun populateMilestones(data: RewardTimelineData) {
        topMilestones!!.removeAllViews()
        // Each row is emptied at once and rebuilt by a posted RewardMilestoneBuilder: kind 0 for
        // the top row, 1 for the bottom row, 2 for the scale row.
        topMilestones!!.post(RewardMilestoneBuilder(this, data, 0))
        bottomMilestones!!.removeAllViews()
        bottomMilestones!!.post(RewardMilestoneBuilder(this, data, 1))
        scaleMilestones!!.removeAllViews()
        scaleMilestones!!.post(RewardMilestoneBuilder(this, data, 2))
    }

    fun showPointerAt(coinsView: View?) {
        if (context == null || coinsView == null || pointerImage == null) return
        Utilities.clearAnimation(pointerImage)
        // The pointer is hidden until MainUiRunnable kind 2, posted on the target view, runs after
        // that view's pending layout.
        pointerImage!!.setVisibility(View.INVISIBLE)
        coinsView.post(MainUiRunnable(2, this, coinsView))
    }

    /**
     * 0 - Hide
     * 1 - Enable
     * 2 - Disable
     */
    fun setWatchButtonState(@WatchButtonState watchButtonState: Int) {
        // Values other than 0, 1 and 2 change nothing.
        if (context == null || watchButton == null) return
        if (watchButtonState == 0) {
            watchButton!!.clearAnimation()
            if (pointerImage != null) {
                Utilities.clearAnimation(pointerImage)
                pointerImage!!.visibility = View.GONE
            }
            watchButton!!.visibility = View.GONE
        } else if (watchButtonState == 1) {
            watchButton!!.visibility = View.VISIBLE
            watchButton!!.setBackgroundResource(R.drawable.tl_btn_watch_video)
            watchButton!!.isEnabled = true
            // Enabling also places the pointer over the button and restarts the emphasis
            // animation.
            showPointerAt(watchButton)
            watchButton!!.startAnimation(
                AnimationUtils.loadAnimation(
                    activity, R.anim.button_emphasis1
                )
            )
        } else if (watchButtonState == 2) {
            watchButton!!.visibility = View.VISIBLE
            watchButton!!.setBackgroundResource(R.drawable.tl_btn_watch_video_gray)
            watchButton!!.isEnabled = false
            watchButton!!.clearAnimation()
            if (pointerImage != null) {
                Utilities.clearAnimation(pointerImage)
                pointerImage!!.visibility = View.GONE
            }
        }
    }

    /**
     * Start and end percentages for animateProgress, set by updateProgressBar. Both are truncated
     * to Int when the animator is built.
     */
    var progressFrom = 0f

    var progressTo = 0f

    fun animateProgress(delay: Boolean) {
        // The flag is consumed at the start of the animation, so a later ad dismissal does not
        // replay it unless it is set again.
        showProgress = false
        // ObjectAnimator drives the bar through its setProgress over 800 ms.
        val animator = ObjectAnimator.ofInt(
            progressBar,
            "progress",
            progressFrom.toInt(),
            progressTo.toInt()
        )
        animator.duration = 800
        animator.interpolator = DecelerateInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // The milestone pop and particles run only when the delay argument is true and the
                // view is still attached. The check progress - 1 < size allows progress up to and
                // including the coin count.
                if (delay && activity != null && descText != null && timelineData != null && timelineData!!.coins != null && Storage
                        .getInstance().rewardTimelineProgress >= 0
                    && Storage.getInstance().rewardTimelineProgress - 1 < timelineData!!
                        .coins!!.size
                ) {
                    animateMilestone(this@RewardAdsFragment)
                    emitMilestoneParticles(this@RewardAdsFragment)
                    if (Storage.getInstance().getRewardTimelineProgress() >= timelineData!!.coins!!.size) {
                        // A completed timeline, or one back at 0, is marked for the onStop
                        // background runnable.
                        rewardPending = true
                    } else if (Storage.getInstance().getRewardTimelineProgress() == 0) {
                        rewardPending = true
                    }
                }
            }

            // A cancelled fill still shows the milestone and particles, but does not mark
            // rewardPending.
            override fun onAnimationCancel(animation: Animator) {
                if (delay && activity != null && descText != null && timelineData != null && timelineData!!.coins != null && Storage
                        .getInstance().rewardTimelineProgress >= 0
                    && Storage.getInstance().rewardTimelineProgress - 1 < timelineData!!
                        .coins!!.size
                ) {
                    animateMilestone(this@RewardAdsFragment)
                    emitMilestoneParticles(this@RewardAdsFragment)
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    private fun showRewardedAd() {
        if (activity == null) return
        try {
            // An initialization failure is swallowed, and the show is attempted anyway.
            InitRewardedAds.initIfNeeded(requireActivity())
        } catch (e: Exception) {
            e.message
        }
        adLoading = true
        // The spinner is shown and the watch button is disabled until one of the ad callbacks
        // resets the view.
        progressView?.visibility = View.VISIBLE
        failedView?.visibility = View.GONE
        if (watchButton != null) {
            watchButton!!.isEnabled = false
            watchButton!!.clearAnimation()
        }

        // Holds the failure observer so the ad callbacks can unregister it
        val observerReference = AtomicReference<Any>()
        // The observer gets the same reference it is stored in, so both it and the callbacks below
        // can find and remove it.
        val adLoadingFailedObserver = AdLoadingObserver(this, observerReference)
        observerReference.set(adLoadingFailedObserver)
        try {
            // The observer is registered with this fragment as lifecycle owner.
            InitRewardedAds.adLoadingFailed.observe(this, adLoadingFailedObserver)
        } catch (e: Exception) {
        }
        InitRewardedAds.showRewardedAd(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                adLoading = false
                try {
                    @Suppress("UNCHECKED_CAST")
                    val failedObserver = observerReference.get() as Observer<Any?>?
                    if (failedObserver != null) {
                        InitRewardedAds.adLoadingFailed.removeObserver(failedObserver)
                    }
                } catch (e: Exception) {
                }

                // When a resume dialog is open, dismissing the ad only closes that dialog and
                // returns, skipping the progress animation and view reset.
                if (resumeDialog != null) {
                    resumeDialog!!.dismiss()
                    resumeDialog = null
                    return
                }

                if (context == null || activity == null) return

                // When showProgress is set, the bar animates toward the next milestone. Otherwise
                // the watch button simply becomes usable again.
                if (showProgress) {
                    animateProgress(true)
                } else {
                    setWatchButtonState(1)
                }

                // Reset views
                if (progressView != null && failedView != null) {
                    failedView!!.visibility = View.GONE
                    progressView!!.visibility = View.GONE
                }
            }

            // This path does not remove the failure observer. It only resets the button or
            // progress and hides the status views.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                adLoading = false
                if (context == null || activity == null) return
                if (showProgress) {
                    animateProgress(true)
                } else {
                    setWatchButtonState(1)
                }

                // Reset views
                if (progressView != null && failedView != null) {
                    failedView!!.visibility = View.GONE
                    progressView!!.visibility = View.GONE
                }
            }

            override fun onAdShowedFullScreenContent() {
                adLoading = false
                try {
                    @Suppress("UNCHECKED_CAST")
                    val failedObserver = observerReference.get() as Observer<Any?>?
                    if (failedObserver != null) {
                        InitRewardedAds.adLoadingFailed.removeObserver(failedObserver)
                    }
                } catch (e: Exception) {
                }
                // Logs "start" only when a click created an eventId, pairing it with that click
                // event.
                if (activity is MainActivity && eventId != null) {
                    val uid: String = Storage.getInstance().getUserID()
                    try {
                        (activity as MainActivity?)!!.mainViewModel.logRewardedEvent(
                            uid,
                            "Rewarded Timeline",
                            "start",
                            eventId,
                            "rewarded",
                            null
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }, RewardEarnedHandler(this))
    }

    interface RewardedAdsDialogCallback {
        fun onDismiss()
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class WatchButtonState

    companion object {
        @JvmStatic
        fun animateMilestone(fragment: RewardAdsFragment) {
            // Index of the milestone just reached. It uses the opposite parity test from
            // onRewardGranted, but picks the same row: progress 2 gives index 1, odd, so the top
            // row.
            val index: Int = Storage.getInstance().rewardTimelineProgress - 1
            val isOdd = index % 2 == 1
            val lastMilestoneIndex =
                if (isOdd) fragment.topMilestones else fragment.bottomMilestones
            // For progress 0 the index is -1, getChildAt returns null, and the fallback claim text
            // below is used.
            val milestoneView = lastMilestoneIndex!!.getChildAt(index)
            val coinsView = milestoneView?.findViewById<View>(R.id.coins)

            // The watch button is hidden while the claim button is offered.
            fragment.setWatchButtonState(0)

            if (coinsView == null || fragment.claimButtonParent == null) {
                // Without a milestone coin to anchor to, the plain claim text is shown pulsing
                // instead.
                fragment.claimCoinsText!!.visibility = View.VISIBLE
                fragment.claimCoinsText!!.startAnimation(
                    AnimationUtils.loadAnimation(
                        fragment.activity, R.anim.button_emphasis1
                    )
                )
            } else {
                val loc = IntArray(2)
                // Window coordinates of the coin. They anchor both the x and the y of the claim
                // button.
                coinsView.getLocationInWindow(loc)

                fragment.claimButtonParent!!.visibility = View.INVISIBLE
                fragment.claimButtonParent!!.alpha = 1f
                fragment.claimButtonParent!!.scaleX = 1f
                fragment.claimButtonParent!!.scaleY = 1f
                if (isOdd) {
                    // Top-row milestones put the button to the left of the coin, with its right
                    // edge at the coin's center, and move any left margin to the right side.
                    fragment.claimButtonParent!!.x =
                        loc[0] - fragment.claimButtonParent!!.width + coinsView.width * 0.5f

                    val layoutParams =
                        fragment.claimButton!!.layoutParams as FrameLayout.LayoutParams?
                    if (layoutParams != null) {
                        if (layoutParams.leftMargin > 0) layoutParams.rightMargin =
                            layoutParams.leftMargin
                        layoutParams.leftMargin = 0
                        fragment.claimButton!!.layoutParams = layoutParams
                        fragment.claimButton!!.requestLayout()
                    }
                } else {
                    // Bottom-row milestones put the button's left edge at the coin's center, and
                    // move any right margin to the left side.
                    fragment.claimButtonParent!!.x = loc[0] + coinsView.width * 0.5f

                    val layoutParams =
                        fragment.claimButton!!.layoutParams as FrameLayout.LayoutParams?
                    if (layoutParams != null) {
                        if (layoutParams.rightMargin > 0) layoutParams.leftMargin =
                            layoutParams.rightMargin
                        layoutParams.rightMargin = 0
                        fragment.claimButton!!.layoutParams = layoutParams
                        fragment.claimButton!!.requestLayout()
                    }
                }
                // Centers the button vertically on the coin. For example, a coin at y 400 with
                // height 60 and a container of height 120 gives y 370.
                fragment.claimButtonParent!!.y =
                    loc[1] - (fragment.claimButtonParent!!.height - coinsView.height) * 0.5f

                // The placeholder grows horizontally out of the coin side: its right edge for the
                // top row, its left edge for the bottom row.
                fragment.claimPlaceholder!!.pivotX =
                    if (isOdd) fragment.claimPlaceholder!!.width.toFloat() else 0f
                fragment.claimPlaceholder!!.scaleX = 0f
                fragment.claimButton!!.scaleX = 0f
                fragment.claimButton!!.scaleY = 0f
                fragment.claimButton!!.alpha = 0f
                val animator = fragment.claimPlaceholder!!.animate()
                    .scaleX(1f)
                    .setDuration(800)
                // The button pops in with an overshoot over 600 ms, starting 400 ms into the
                // placeholder's 800 ms stretch.
                val animator2 = fragment.claimButton!!.animate()
                    .alpha(1f)
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(600)
                    .setInterpolator(OvershootInterpolator())
                    .setStartDelay(400)
                fragment.claimButtonParent!!.visibility = View.VISIBLE
                animator.start()
                animator2.start()
                // Reattaches the claim listener that onStart and the claim click removed.
                fragment.claimButton!!.setOnClickListener(fragment)
                fragment.claimButtonParent!!.postDelayed(
                    RewardAdsRunnable(fragment, 0),
                    500
                )
            }
        }

        @JvmStatic
        fun emitMilestoneParticles(fragment: RewardAdsFragment) {
            val index = Storage.getInstance().rewardTimelineProgress - 1
            if (fragment.activity == null || fragment.scaleMilestones == null || fragment.scaleMilestones!!.childCount <= 0) return
            // Progress 0 maps to the second-to-last child of the scale row. For example, 6
            // children give index 4.
            val converted = if (index == -1) fragment.scaleMilestones!!.childCount - 2 else index
            if (converted >= fragment.scaleMilestones!!.childCount) return

            val journeyViewMilestone = fragment.scaleMilestones!!.getChildAt(converted) as FrameLayout
            if (journeyViewMilestone.childCount <= 1) return

            val defaultMilestoneIcon = journeyViewMilestone.getChildAt(1)
            // The particle count grows with progress. For example, progress 3 gives 107 and
            // progress 0 gives 50.
            val particlesCount = Storage.getInstance().rewardTimelineProgress * 19 + 50
            fragment.particles = ParticleSystem(
                fragment.activity, particlesCount, R.drawable.particle, 1500
            )
            fragment.particles!!.setScaleRange(.7f, 1.4f)
            fragment.particles!!.setSpeed(.25f)
            fragment.particles!!.setAcceleration(0.0001f)
            fragment.particles!!.enableRotation()
            fragment.particles!!.setFadeOut(400, AccelerateInterpolator())
            // Child 1 of the scale milestone frame is the emitter anchor. Frames with fewer
            // children are skipped above.
            fragment.particles!!.oneShot(particlesCount, defaultMilestoneIcon)
            val currentContext = fragment.context
            if (currentContext != null && UserPreferences.getInstance(currentContext)
                    .isSoundOn()
            ) {
                SoundHandler.playSound(SoundHandler.rewardParticleSound)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The "stateSaved" marker ensures showProgress is restored only from a bundle written by
        // onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getBoolean("stateSaved")) {
            showProgress = savedInstanceState.getBoolean("showProgress")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("stateSaved", true)
        outState.putBoolean("showProgress", showProgress)
    }
}
