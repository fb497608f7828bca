/*
 * Routes each frame of a ValueAnimator to one of several targets, chosen by an integer type fixed
 * at construction. onAnimationUpdate casts the stored target to the class that type expects and
 * applies the animator's value or fraction to it, driving light rings, drawables, alpha fades, a
 * drawer scrim, clip radii or progress listeners. Every branch casts without checking, so the
 * caller must pair each type with a target of the matching class.
 */
package com.nortalor.cyranix.views.holders;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.nortalor.cyranix.R;
import com.google.android.material.internal.ClippableRoundedCornerLayout;

import storage.ClaimResultCallback;
import storage.GameFragmentDelayedTask;
import storage.StorageMode;

import challenge.ChallengeClickListener;

import items.ItemHolder;

import permission.PermissionCallback;

import receiver.FloatValueReceiver;

import sheet.SheetHolder;

import media.FadingMediaListener;
import media.MediaPreparedListener;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Selects the branch in onAnimationUpdate; values 0 to 12 have their own cases and any other
     * value falls to the default branch.
     */
    public final int type;
    public final Object target;

    public AnimationUpdateDispatcher(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (type) {
            case 0:
                final SpinWheelLightHolder holder = (SpinWheelLightHolder) target;

                // The animator for this branch must produce Integer values, or this cast fails.
                int currentLight = (int) animator.getAnimatedValue();

                // Every light is reset first so that only the current window of five stays lit;
                // without this, lights from earlier frames would stay on.
                for (ImageView lightImage : holder.lights) {
                    lightImage.setImageResource(R.drawable.light_off);
                }

                // Switch on five consecutive lights, wrapping around the ring
                for (int i = currentLight; i <= currentLight + 4; i++) {
                    // The modulo wraps the window; with 10 lights and currentLight 8, lights 8, 9,
                    // 0, 1 and 2 are switched on.
                    ImageView imageView = holder.lights[i % holder.lights.length];
                    imageView.setImageResource(R.drawable.light_on);
                }

                break;
            case 1:
                com.mbridge.msdk.config.component.animation.b_2
                        .b(((GradientDrawable) target), animator);
                break;
            case 2:
                com.mbridge.msdk.config.component.animation.b_2
                        .e((TextView) target, animator);
                break;
            case 3:
                com.mbridge.msdk.config.component.animation.b_2
                        .d((ImageView) target, animator);
                break;
            case 4:
                ClaimResultCallback view = (ClaimResultCallback) target;
                // A null mode falls back to the shared default mode; when enabled, the view only
                // redraws itself, and otherwise its listener, if any, receives the value
                // animator's current value.
                if ((view.mode == null ? GameFragmentDelayedTask.defaultMode : view.mode) == StorageMode.ENABLED) {
                    view.invalidateSelf();
                } else {
                    ChallengeClickListener listener = view.clickListener;
                    if (listener != null) {
                        listener.setProgress(view.valueAnimator.currentValue());
                    }
                }
                break;
            case 5:
                ClippableRoundedCornerLayout layout = (ClippableRoundedCornerLayout) target;
                float[] cornerRadii = (float[]) animator.getAnimatedValue();
                // The clip bounds stay at the layout's current edges, so only the corner radii
                // change from frame to frame.
                layout.updateClipBoundsAndCornerRadii(
                        layout.getLeft(),
                        layout.getTop(),
                        layout.getRight(),
                        layout.getBottom(),
                        cornerRadii);
                break;
            case 6:
                // Uses the animated fraction rather than the animated value, so the scrim alpha
                // goes from scrimAlpha at fraction 0 to zero at fraction 1 whatever values the
                // animator holds.
                DrawerLayout drawerLayout = (DrawerLayout) target;
                // Fade the scrim alpha out as the animation progresses
                drawerLayout.setScrimColor(
                        graphics.Colors.withAlpha(
                                0x99000000,
                                animation.AnimationMath.lerp(
                                        animator.getAnimatedFraction(),
                                        scrim.ScrimDefaults.scrimAlpha,
                                        0
                                )));
                break;
            case 7:
                PermissionCallback callback = (PermissionCallback) target;
                // Reads the fraction from the callback's own animator, not from the one passed in,
                // and reshapes it with the callback's interpolator.
                callback.state.fraction = callback.interpolator.getInterpolation(
                        callback.animator.getAnimatedFraction()
                );
                break;
            case 8:
                drawable.ProgressDrawable progressDrawable = (drawable.ProgressDrawable) target;
                float value = (float) animator.getAnimatedValue();

                // Skips the redraw when the progress has not changed since the last frame.
                if (progressDrawable.progress != value) {
                    progressDrawable.progress = value;
                    progressDrawable.invalidateSelf();
                }
                break;
            case 9:
                FloatValueReceiver meterView = (FloatValueReceiver) target;
                meterView.onValue((Float) animator.getAnimatedValue());
                break;
            case 10:
                ItemHolder holder1 = (ItemHolder) target;
                // Crossfades two views; at a value of 0.25 the fade view gets alpha 0.25 and the
                // label text 0.75.
                holder1.fadeView.setAlpha((float) animator.getAnimatedValue());
                holder1.labelView.getTextView().setAlpha(1 - (float) animator.getAnimatedValue());
                break;
            case 11:
                ((ImageButton) target).setAlpha((float) animator.getAnimatedValue());
                break;
            case 12:
                SheetHolder holder2 = (SheetHolder) target;
                float alpha = (float) animator.getAnimatedValue();
                // Scales the 0 to 1 fraction to an integer alpha from 0 to 255; a fraction of 0.5
                // gives 127 after truncation.
                holder2.overlay.setAlpha((int) (127.5f * 2.0f * alpha));
                holder2.alphaFraction = alpha;
                break;
            default:
                // Any type outside 0 to 12 lands here, so the target must then be a
                // FadingMediaListener.
                MediaPreparedListener listener1 = (FadingMediaListener) target;
                float alpha1 = (float) animator.getAnimatedValue();
                listener1.contentView.setAlpha(alpha1);
                break;
        }
    }
}
