package com.nortalor.cyranix.utils.initializers;

import com.nortalor.cyranix.utils.Particle;

import java.util.Random;

/**
 * Sets the initial velocity from a speed range and a whole-degree angle range. It also turns each
 * particle to match its heading.
 */
public class SpeedModuleAndRangeInitializer implements ParticleInitializer {
    // for Speed range values

    /**
     * the minimum speed value
     */
    public float speedMin;

    /**
     * the maximum speed value
     */
    public float speedMax;

    /**
     * the minimum angle (in degree)
     */
    public int angleMin;

    /**
     * the maximum angle (in degree)
     */
    public int angleMax;

    @Override
    public final void initialize (Particle particle, Random random) {
        // Compute and apply speed

        float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
        // The angle is drawn from [angleMin, angleMax), and equal bounds skip the draw. angleMin
        // greater than angleMax makes nextInt throw.
        int angle = angleMax == angleMin ? angleMin : angleMin + random.nextInt(angleMax - angleMin);
        double radAngle = Math.toRadians(angle);
        // Compute and apply velocity
        particle.velocityX = (float)(Math.cos(radAngle) * speed);
        // Speed 4 at 90° gives a velocity of (0, 4).
        particle.velocityY = (float)(Math.sin(radAngle) * speed);
        // Rotation is offset 90 from the travel angle, so travel at 30 gives 120.
        particle.startRotation = angle + 90;
    }
}
