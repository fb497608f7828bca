/*
 * Fades particle alpha over time. Before startTime, alpha is startAlpha; after endTime, it is 0.
 * In between, it is startAlpha plus alphaDelta scaled by the interpolator at (dt minus startTime)
 * divided by duration.
 */
package com.nortalor.cyranix.utils.modifiers;

import android.view.animation.AccelerateInterpolator;

import com.nortalor.cyranix.utils.Particle;

public class AlphaModifier implements ParticleModifier {
    public long endTime;
    public int startAlpha;
    public long startTime;
    public AccelerateInterpolator interpolator;
    public float alphaDelta;
    public float duration;

    @Override
    public final void modify(Particle particle, long dt) {
        if (dt < this.startTime) {
            particle.alpha = this.startAlpha;
        } else if (dt > this.endTime) {
            particle.alpha = 0;
        } else {
            // Example: startAlpha 255, alphaDelta -255, startTime 1000, duration 1000 and dt 1500
            // give a fraction of 0.5; an interpolator returning 0.25 yields 191.25, which the int
            // cast truncates to 191.
            particle.alpha = (int) (((float) this.startAlpha) + (this.alphaDelta * this.interpolator.getInterpolation((((float) (dt - this.startTime)) * 1.0f) / this.duration)));
        }
    }
}
