package com.nortalor.cyranix.utils.initializers;

import com.nortalor.cyranix.utils.Particle;

import java.util.Random;

/**
 * Draws a uniform scale per particle between the two bounds.
 */
public class ScaleInitializer implements ParticleInitializer {
    // for scale range values

    /**
     * The minimum scale with 1 being the normal scale of the particle, 2 being the double size of the particle
     * for example
     */
    public float scaleMin;

    /**
     * The maximum scale with 1 being the normal scale of the particle, 2 being the double size of the particle
     * for example
     */
    public float scaleMax;

    @Override
    public final void initialize (Particle particle, Random random) {
        // The draw starts from scaleMax and moves toward scaleMin. For min 0.5 and max 1.5, the
        // values run from 1.5 down to just above 0.5.
        particle.scale = scaleMax + random.nextFloat() * (scaleMin - scaleMax);
    }
}
