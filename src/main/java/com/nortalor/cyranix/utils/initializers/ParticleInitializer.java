package com.nortalor.cyranix.utils.initializers;

import com.nortalor.cyranix.utils.Particle;

import java.util.Random;

/**
 * Each particle is passed through every configured initializer when an effect starts.
 */
public interface ParticleInitializer {
    /**
     * Called when the particle effect is started, set (initialize) default values for your particles here
     * @param particle the particle to configure using random if needed
     * @param random usable if you need randomness for initializing
     */
    void initialize (Particle particle, Random random);
}
