/*
 * Draws a rotation speed from a range and stores it on the particle.
 */
package com.nortalor.cyranix.utils.initializers;

import com.nortalor.cyranix.utils.Particle;

import java.util.Random;

public class RotationSpeedInitializer implements ParticleInitializer {
    // for rotationSpeed range values
    public float rotationSpeedMin;
    public float rotationSpeedMax;

    @Override
    public final void initialize (Particle particle, Random random) {
        // The speed is min plus a fraction of the span: with min 1, max 3 and a draw of 0.5, the
        // result is 2; the value stays below max.
        particle.rotationSpeed = rotationSpeedMin + random.nextFloat() * (rotationSpeedMax- rotationSpeedMin);
    }
}
