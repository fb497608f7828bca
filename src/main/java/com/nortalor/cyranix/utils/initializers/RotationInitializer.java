/*
 * Sets every initialized particle's start rotation to zero and never uses the random source.
 */
package com.nortalor.cyranix.utils.initializers;

import com.nortalor.cyranix.utils.Particle;

import java.util.Random;

public class RotationInitializer implements ParticleInitializer {
    @Override
    public final void initialize (Particle particle, Random random) {
        particle.startRotation = 0;
    }
}
