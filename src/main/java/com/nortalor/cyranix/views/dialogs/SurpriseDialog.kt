/*
 * Full-screen surprise box fragment that moves through a claim state machine before it shows
 * coins. onViewCreated binds the views, shows the open button, loads a prompt Lottie and posts the
 * first step. Click listeners and posted tasks then call back into claimSurpriseBox,
 * startShineAnimation and openBox. claimSurpriseBox sends the claim for surpriseId to the rewards
 * server or reports a null result at once, and refreshClaimState moves the state to claimed or
 * back to retryable. The surprise id survives recreation through the saved instance state.
 */
package com.nortalor.cyranix.views.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.rdb.multiplayer.ResultCallbackAdapter
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.utils.AnimationUtil
import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.FragmentCloseClickListener
import org.json.JSONObject

class SurpriseDialog : DialogFragment {

    /**
     * Empty constructor for recreation by the framework; the id then comes back in
     * onViewStateRestored.
     */
    constructor()

    /**
     * @noinspection unused
     */
    constructor(surpriseInfoJS: JSONObject) {
        // A missing "sId" becomes "0", which claimSurpriseBox later parses and posts as id 0.
        surpriseId = surpriseInfoJS.optString("sId", "0")
        Storage.getInstance().setSurpriseBox("")
    }

    @JvmField var listener: FragmentCloseClickListener? = null
    /**
     * Set by openBox and read by the animator listener to choose the coin sound over the shake
     * sound.
     */
    @JvmField var isOpened = false
    var prizeCoins = 0
    @JvmField var adLoading = false
    @JvmField var adFailed = false

    /**
     * onPause and onResume pause and resume the Lottie animation only while this is true;
     * animationView must already be bound by then.
     */
    @JvmField var isAnimating = false

    // -2 before claiming, 0 while the claim request runs, 2 once the box opens
    var claimState = -2
    private var surpriseId = ""

    @JvmField var openButtonParent: View? = null
    @JvmField var claimButtonParent: View? = null
    var noThanksButton: View? = null
    var adLoadingProgress: View? = null
    @JvmField var animationView: LottieAnimationView? = null
    var coinPrizeText: TextView? = null
    private var shineView: View? = null
    private var titleBoxText: TextView? = null
    private var surpriseTitleText: TextView? = null
    @JvmField var totalCoinsText: TextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (activity != null && activity!!.window != null) {
            val decorView = activity!!.window.decorView
            // The listener is set on the host Activity's decor view, so onDestroy removes it again
            // rather than leave one tied to this fragment.
            decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(decorView))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to be called here, before the dialog is built, for the full-screen style to
        // apply.
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_fade_anim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_surprise_box, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity != null && activity!!.window != null) {
            activity!!.window.decorView.setOnSystemUiVisibilityChangeListener(null)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The toast appears only in state 1, a claim confirmed through refreshClaimState with the
        // box not yet opened; opening through claimSurpriseBox moves the state to 2.
        if (claimState == 1 && context != null && prizeCoins > 0) {
            val customToast = FontCache.CustomToast.getInstance()
            customToast.message = getString(R.string.youGotCoins, prizeCoins)
            customToast.show()
        }
    }

    override fun onPause() {
        super.onPause()
        if (isAnimating) animationView!!.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (isAnimating) animationView!!.resumeAnimation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Pairs with onViewStateRestored, which reads the same "sId" key back.
        if (Utilities.isNotEmptyOrNull(surpriseId)) outState.putString("sId", surpriseId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openButtonParent = view.findViewById(R.id.btnOpenParent)
        claimButtonParent = view.findViewById(R.id.btnClaimParent)
        noThanksButton = view.findViewById(R.id.btnNoThanks)
        animationView = view.findViewById(R.id.animationView)
        adLoadingProgress = view.findViewById(R.id.progressAdLoading)
        shineView = view.findViewById(R.id.emphasisShine)
        coinPrizeText = view.findViewById(R.id.tvCoinPrize)
        titleBoxText = view.findViewById(R.id.tvTitleBox)
        surpriseTitleText = view.findViewById(R.id.tvTitleSurprise)
        totalCoinsText = view.findViewById(R.id.tvTotalCoins)

        // At first only the open button shows; the progress view is made clickable so it takes
        // taps itself while it is visible.
        coinPrizeText!!.visibility = View.GONE
        claimButtonParent!!.visibility = View.GONE
        openButtonParent!!.visibility = View.VISIBLE
        adLoadingProgress!!.visibility = View.GONE
        adLoadingProgress!!.isClickable = true

        // Flag 0 goes to the open button and flag 2 to the no-thanks button; startShineAnimation
        // later gives flag 1 to the claim button.
        openButtonParent!!.setOnClickListener(SurpriseDialogClickListener(this, 0))

        noThanksButton!!.setOnClickListener(SurpriseDialogClickListener(this, 2))

        animationView!!.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (!isOpened) {
                    if (context != null && UserPreferences.getInstance(context!!).isSoundOn()) {
                        SoundHandler.playSound(SoundHandler.giftShakeSound)
                    }
                } else {
                    if (context != null && UserPreferences.getInstance(context!!).isSoundOn()) {
                        SoundHandler.playSound(SoundHandler.coinReceivedSound)
                    }
                }
            }
        })


        totalCoinsText!!.text = Utilities.getCoinCountText(Storage.getTotalCoins(), 10000L).replace(" ", "")


        if (context != null) {
            // The composition loads asynchronously into animationView; the open animation in
            // openBox passes false here instead of true.
            LottieCompositionFactory.fromAsset(context, "surprise_gift_prompt.json")
                .addListener(SurpriseLottieResultListener(this, animationView, true))
        }

        // Posting delays task 0 until the view is attached and laid out.
        view.post(SurpriseDialogTask(this, 0))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            surpriseId = savedInstanceState.getString("sId", "")
        }
    }

    fun openBox() {
        // Set before the open animation loads, so its start plays the coin sound rather than the
        // shake sound.
        isOpened = true
        val animationView = animationView
        val context = context

        if (context != null) {
            LottieCompositionFactory.fromAsset(context, "surprise_gift_open.json")
                .addListener(SurpriseLottieResultListener(this, animationView, false))
        }

        // The box can now be dismissed, while the claim button is disabled and the prompt texts
        // are hidden.
        setCancelable(true)

        claimButtonParent!!.isEnabled = false
        noThanksButton!!.visibility = View.INVISIBLE
        titleBoxText!!.visibility = View.INVISIBLE
        surpriseTitleText!!.visibility = View.INVISIBLE

        if (coinPrizeText != null) {
            coinPrizeText!!.visibility = View.VISIBLE
            coinPrizeText!!.alpha = 1f

            // The prize text fades out while rising 100 px over one second, then task 4 runs.
            coinPrizeText!!.animate().alpha(0f).translationY(-100f).setDuration(1000)
                .withEndAction(SurpriseDialogTask(this, 4))
                .start()
        }
    }

    fun startShineAnimation() {
        if (claimButtonParent != null) {
            claimButtonParent!!.visibility = View.VISIBLE
            claimButtonParent!!.setOnClickListener(SurpriseDialogClickListener(this, 1))
        }

        noThanksButton!!.isEnabled = false

        val targetView = claimButtonParent
        val sv = shineView
        if (sv != null && AnimationUtil.animationsEnabled) {
            sv.visibility = View.VISIBLE

            // A width of 0 means the view is not laid out yet, so 100 and 500 are used instead.
            // Example: an 80 px shine over a 400 px button sweeps from -80 to 480 every 3 seconds.
            var w1 = sv.width.toFloat()
            if (w1 == 0f) w1 = 100f

            var w2 = targetView!!.width.toFloat()
            if (w2 == 0f) w2 = 500f

            val anim = TranslateAnimation(-w1, w1 + w2, 0f, 0f)
            anim.repeatMode = Animation.RESTART
            anim.repeatCount = Animation.INFINITE
            anim.startOffset = 1000
            anim.duration = 3000

            sv.startAnimation(anim)
        }
    }

    /**
     * Back to the state before the claim: progress hidden, the claim button shining again.
     */
    fun refreshClaimState(loading: Boolean, claimed: Boolean) {
        adLoading = loading
        // -1 is not one of the blocking states 0 and 2, so the next claimSurpriseBox sends a new
        // request; 1 makes the next call open the box.
        claimState = if (claimed) 1 else -1
        adLoadingProgress?.visibility = View.GONE
        startShineAnimation()
    }

    fun claimSurpriseBox() {
        // While an ad is loading, the shine stops and the progress view shows over the button
        // before the state checks below run.
        if (adLoading) {
            Utilities.clearAnimation(shineView)
            shineView!!.visibility = View.GONE
            adLoadingProgress!!.setBackgroundResource(R.drawable.on_button_progress_bg)

            if (adLoadingProgress != null) adLoadingProgress!!.visibility = View.VISIBLE
        }

        // State 0 means a request is in flight and state 2 that the box is already open, so
        // further taps do nothing.
        if (claimState == 0 || claimState == 2) return

        // In state 1 the claim button fades out over 400 ms, with task 3 at the end, and the box
        // opens.
        if (claimState == 1) {
            if (adLoadingProgress != null) adLoadingProgress!!.visibility = View.GONE
            if (claimButtonParent != null) {
                claimButtonParent!!.animate().alpha(0f).setDuration(400)
                    .withEndAction(SurpriseDialogTask(this, 3))
                    .start()
            }
            openBox()
            claimState = 2

            return
        }
        // Any other state, -2 at first or -1 after a failed result, starts a request and blocks
        // repeats until refreshClaimState changes the state.
        claimState = 0

        val surpriseId = surpriseId
        val resultCallback = DialogResultCallback(this, 2)

        Utilities.logD("claimSurpiseBoxCoins", "claimSurpriseBox")
        if (GoRewards.hasServerUrl()) {
            val sId: Int
            try {
                // A non-numeric id reports a null result to the same callback without contacting
                // the server.
                sId = surpriseId.toInt()
            } catch (e: NumberFormatException) {
                resultCallback.invoke(null)
                return
            }

            var callback = ResultCallbackAdapter(resultCallback, 1)

            val json = JSONObject().put("sId", sId)
            GoRewards.post(
                "/v1/rewards/surprise-box/claim",
                json,
                GoResponseCallback(callback, 7)
            )
        } else {
            // With no server configured, the claim ends the same way, with a null result.
            resultCallback.invoke(null)
        }
    }
}
