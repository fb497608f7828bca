/*
 * Sets the particle's scale to 0.0 on every call, since each of the three dt branches assigns that
 * same value.
 */
package com.nortalor.cyranix.utils.modifiers;

import com.nortalor.cyranix.utils.Particle;

public class ScaleModifier implements ParticleModifier {

    @Override
    public final void modify(Particle particle, long dt) {
        if (dt < 0) {
            particle.scale = 0.0f;
        } else if (dt <= 0) {
            particle.scale = 0.0f;
        } else {
            particle.scale = 0.0f;
        }
    }
}
