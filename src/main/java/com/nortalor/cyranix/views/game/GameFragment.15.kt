package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.nortalor.cyranix.contracts.GameFragmentCallback
import com.nortalor.cyranix.contracts.NewGameViewCallback
import com.nortalor.cyranix.presenter.GamePresenter
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.PlayerCardView
import java.util.ArrayList

class GameFragment : Fragment(), GameFragmentCallback, GameViewLayer2.GameLayer2Callback, NewGameViewCallback,
    View.OnTouchListener, RtmShared.RealTimeEventsCallBack, PlayerCardView.RevealCards , View.OnClickListener {

    lateinit var statusText2 : android.widget.TextView
    var cardHeight: Int =0
    var presenter: GamePresenter? = null
    var bidAmount2: Int =0
    var draggedView: View? = null
    var originalX : Float =0f
    var originalY : Float = 0f
    var actionDown = false
    var isChatOpen2: Boolean =false


    lateinit var shakeAnimation: TranslateAnimation
    var playableCards: ArrayList<*>? = null
    var playersList: ArrayList<*>? = null
    var playerCards: ArrayList<*>? = null
    lateinit var animationListener2 : Animation.AnimationListener

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_CANCEL -> return false
        }
        // Only a player whose turn it is can drag. Even then, nothing proceeds unless actionDown
        // is true, and ACTION_UP clears it.
        if (presenter != null && presenter!!.canCurrentPlayerPlay()) {

            if (!actionDown) {
                return false
            }
        } else {
            if (statusText2.visibility != View.VISIBLE) {
                // Slides the status text in from one full width of itself to the left. REVERSE
                // with repeatCount 1 plays forward then back, 2 × 600 = 1200 ms in all.
                shakeAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    -1F,
                    Animation.RELATIVE_TO_SELF,
                    0F,
                    Animation.RELATIVE_TO_SELF,
                    0F,
                    Animation.RELATIVE_TO_SELF,
                    0F
                )
                shakeAnimation.duration = 600
                shakeAnimation.repeatMode = Animation.REVERSE
                shakeAnimation.repeatCount = 1
                statusText2.startAnimation(shakeAnimation)
                animationListener2 = ShakeAnimationListener(this)
                shakeAnimation.setAnimationListener(animationListener2)
                return false
            }
            // Out of turn the touch is never consumed, whether or not the shake ran.
            return false
        }
        var tempCard : Card?
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (playableCards == null) {
                    Utilities.logD("GF_move_", "ACTION_DOWN = currentPlayableCard null")
                    // Fetched once per gesture and reused until ACTION_UP clears it.
                    playableCards = presenter!!.getPlayableCards()
                }
                Utilities.logD("GF_move_", "CurrPlayer currentPlayableCard = " + if (playableCards != null) playableCards!!.size else null
                )
                var cPlayable = false
                if (playableCards != null) {
                    for (i in playableCards!!.indices) {
                        Utilities.logD("GF_move_", "CurrPlayer = id = " + (playableCards!![i] as Card).cardId + " : v.getId() =" + view.id)
                        Utilities.logD("GF_move_", "CurrPlayer getBaseCard= getTag = " + (playableCards!![i] as Card).baseCard!!.cardTag + " : v.getTag() ="+ view.tag)
                        // Cards are matched by tag, ignoring case. The view's tag must be a String
                        // or null, or the cast throws.
                        if ((playableCards!![i] as Card).baseCard!!.cardTag
                                .equals(view.tag as String?, ignoreCase = true)){
                            cPlayable = true
                            break
                        }
                    }
                    Utilities.logD("GF_move_", "CurrPlayer cPlayable = $cPlayable")
                    if (!cPlayable) {
                        // Wiggle the card to show it cannot be played now
                        val animator = ObjectAnimator.ofFloat(
                            view,
                            "rotation",
                            -5f,
                            5f
                        )
                        // repeatCount 4 gives five 100 ms swings, 500 ms in all. It ends at +5°,
                        // which RotateAnimatorListener resets.
                        animator.duration = 100
                        animator.repeatCount = 4
                        animator.repeatMode = ObjectAnimator.REVERSE
                        animator.start()
                        animator.addListener(RotateAnimatorListener(view))
                    } else {
                        // A playable card is enlarged 1.5×, and its start position is kept in
                        // originalX and originalY.
                        view.scaleX = 1.5f
                        view.scaleY = 1.5f
                        draggedView = view
                        originalX = view.x
                        originalY = view.y
                    }
                    if (!actionDown)
                        return false
                    return cPlayable
                }
                // Reached only when the presenter returned no playable list; the touch is still
                // consumed.
                return true
            }

            MotionEvent.ACTION_UP -> {
                actionDown = false
                tempCard = null
                // The card to play is found by tag in the bottom player's hand. If no tag matches,
                // nothing is played.
                for (card in presenter!!.gameData!!.cardsListPlayerBottom)
                {
                    if((card as Card).baseCard!!.cardTag
                        .equals(view.tag as String?, ignoreCase = true)){
                        tempCard = card
                        break
                    }
                }
                Utilities.logD("GF_move_", "CurrPlayer cardToPlay = $tempCard")
                if (tempCard != null) {
                    presenter!!.onCardTouch(tempCard)
                }
                playableCards = null
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX.toInt()
                // Shifted up by cardHeight so the card sits above the finger instead of under it.
                val y = (event.rawY - cardHeight).toInt()
                view.x = x.toFloat()
                view.y = y.toFloat()
                return true
            }
        }
        return false
    }





    /**
     * Puts the rotation back to 0 when the wiggle ends, so the card is not left tilted.
     */
    class RotateAnimatorListener(view: View?) :
        AnimatorListener {
        private val mView: View
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            mView.rotation = 0f
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}

        init {
            mView = view!!
        }
    }

    /**
     * isAllow is false while the shake is starting or repeating and true once it has ended.
     */
    class ShakeAnimationListener(fragment: GameFragment) :
        AnimationListener {
        private var mAllow = true
        private val fragment: GameFragment
        override fun onAnimationStart(animation: Animation) {
            mAllow = false
        }

        override fun onAnimationEnd(animation: Animation) {
            mAllow = true
        }

        override fun onAnimationRepeat(animation: Animation) {
            mAllow = false
        }

        val isAllow: Boolean
            get() = mAllow

        init {
            this.fragment = fragment
        }
    }

}
