/*
 * Sets both velocity components to zero, yet each line still draws one float, advancing the shared
 * Random twice.
 */
package com.nortalor.cyranix.utils.initializers;

import com.nortalor.cyranix.utils.Particle;

import java.util.Random;

public class SpeeddByComponentsInitializer implements ParticleInitializer {
    @Override
    public final void initialize (Particle particle, Random random) {
        particle.velocityX = random.nextFloat() * 0.0F + 0.0F;
        particle.velocityY = random.nextFloat() * 0.0F + 0.0F;
    }
}
