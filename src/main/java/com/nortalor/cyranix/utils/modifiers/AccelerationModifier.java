/*
 * Adds secs squared to particle x and y, where secs is dt times 0.001; for example, dt 2000 adds 4
 * to each.
 */
package com.nortalor.cyranix.utils.modifiers;

import com.nortalor.cyranix.utils.Particle;

public class AccelerationModifier implements ParticleModifier {

    @Override
    public final void modify(Particle particle, long dt) {
        float secs = ((float) dt) * 0.001f;
        particle.x = (secs * secs) + particle.x;
        particle.y = (secs * secs) + particle.y;
    }
}
