package com.nortalor.cyranix.utils.initializers;

import com.nortalor.cyranix.utils.Particle;

import java.util.Random;

/**
 * Gives each particle a constant acceleration vector, drawn from a speed range and a whole-degree
 * angle range.
 */
public class AccelerationInitializer implements ParticleInitializer {
    // for acceleration range values

    /**
     * the minimum speed value
     */
    public float speedMin;

    /**
     * the maximum speed value
     */
    public float speedMax;

    /**
     * the minimum angle (in degree). An angle of 0<sup>°</sup> will give you an horizontal acceleration.
     */
    public int angleMin;

    /**
     * the maximum angle (in degree). An angle of 90<sup>°</sup> will give you an vertical acceleration.
     */
    public int angleMax;

    @Override
    public final void initialize (Particle particle, Random random) {
        // Compute and apply acceleration

        float angleDegrees = angleMax == angleMin ? angleMin : angleMin + random.nextInt(angleMax - angleMin);
        float angle = (float) (angleDegrees * Math.PI / 180);
        // Magnitude falls in [speedMin, speedMax). When both are equal, it is exactly that value.
        float speed = random.nextFloat() * (speedMax - speedMin) + speedMin;
        // 0° puts the whole magnitude on X and 90° puts it on Y. For speed 2 at 60°, X is 1.0 and
        // Y is about 1.73.
        particle.accelerationX = (float) (Math.cos(angle) * speed);
        particle.accelerationY = (float) (Math.sin(angle) * speed);
    }
}
