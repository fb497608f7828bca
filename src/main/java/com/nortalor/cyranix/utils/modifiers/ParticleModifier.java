/*
 * Defines one particle update step, in which modify adjusts a Particle for dt.
 */
package com.nortalor.cyranix.utils.modifiers;

import com.nortalor.cyranix.utils.Particle;

public interface ParticleModifier {
    void modify(Particle particle, long dt);
}
