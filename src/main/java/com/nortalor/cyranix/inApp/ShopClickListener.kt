/*
 * Handles the shop's button taps, with mode choosing the action. 0 starts the power-up
 * subscription; 1 and 2 pop the shop off the back stack, around showing reward ads or the coin
 * reward dialog. 3 reveals the see-cards hint, and any other value hides it. Mode 3 installs a
 * mode-4 listener on the hint itself, so tapping the hint closes it. All view access goes through
 * the fragment's binding, so clicks must arrive while its view exists.
 */
package com.nortalor.cyranix.inApp

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation

import com.nortalor.cyranix.R
import com.nortalor.cyranix.views.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ShopClickListener(
    private val fragment: InAppShopFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.run {
            when (mode) {
                0 -> {
                    (activity as? MainActivity)?.launchSubscription("powerup.subs.2")
                }

                1 -> {
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the "ShopFragment" entry itself is
                    // popped along with any entries above it.
                    requireActivity().supportFragmentManager.popBackStack("ShopFragment", 1)
                   (activity as? MainActivity)?.showRewardAdsFragment()
                }

                2 -> {
                    (activity as? MainActivity)?.showCoinsRewardDialog()
                    // Unlike mode 1, the dialog is requested before the pop.
                    requireActivity().supportFragmentManager.popBackStack("ShopFragment", 1)
                }

                3 -> {
                    // Runs only while the hint is GONE, so repeat taps while it is shown do
                    // nothing.
                    if (binding.layoutSeeCardsHint.root.visibility == View.GONE) {
                        binding.layoutSeeCardsHint.root.visibility = View.INVISIBLE
                        // The placeholder loads asynchronously and becomes the card background
                        // when ready; clearing the load leaves the background as it is.
                        Glide.with(this).load(R.drawable.see_cards_placeholder)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(
                                    image: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    binding.layoutSeeCardsHint.parentCardDetails.background = image
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                        val fadeIn = AlphaAnimation(
                            0f,
                            1f
                        )
                        // X scales from 0 to 1 about a pivot 20% across the view, while Y stays at
                        // full height.
                        val scale = ScaleAnimation(
                            0f,
                            1f,
                            1f,
                            1f,
                            Animation.RELATIVE_TO_SELF,
                            0.2f,
                            Animation.RELATIVE_TO_SELF,
                            0f
                        )
                        val animationSet = AnimationSet(true)
                        animationSet.addAnimation(fadeIn)
                        animationSet.addAnimation(scale)
                        animationSet.duration = 500
                        animationSet.interpolator = OvershootInterpolator(1f)
                        animationSet.repeatMode = Animation.RESTART
                        // repeatCount 1 with RESTART plays the 500ms set twice, about 1000ms in
                        // all; fillAfter keeps the final, fully shown frame.
                        animationSet.repeatCount = 1
                        animationSet.fillAfter = true
                        animationSet.isFillEnabled = true
                        val clickListener = ShopClickListener(fragment,4)
                        binding.layoutSeeCardsHint.root.setOnClickListener(clickListener)
                        binding.layoutSeeCardsHint.root.visibility = View.VISIBLE
                        binding.layoutSeeCardsHint.root.startAnimation(animationSet)
                        binding.viewShopOverlay.visibility = View.VISIBLE
                    }
                }

                else -> {
                    // Proceeds only when the view's alpha property is 1; the AnimationSet leaves
                    // that property alone, so it is still 1 after the reveal.
                    if ( binding.layoutSeeCardsHint.root.alpha == 1f) {
                        binding.layoutSeeCardsHint.root.clearAnimation()
                        // clearAnimation drops the kept fill frame, then the property animation
                        // fades and shrinks the hint over 500ms and runs InAppShopLayoutTask mode
                        // 1 at the end.
                        binding.layoutSeeCardsHint.root.animate().alpha(0f).scaleX(0f)
                            .scaleY(0f).setInterpolator(OvershootInterpolator())
                            .withEndAction(InAppShopLayoutTask(fragment,1)).setDuration(500).start()
                        binding.viewShopOverlay.visibility = View.GONE
                    }
                }
            }
        }
    }
}
