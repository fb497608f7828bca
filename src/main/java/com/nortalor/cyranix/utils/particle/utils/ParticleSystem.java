/*
 * Declares ParticleTimerTask as a static nested TimerTask, so it can be created without a
 * ParticleSystem instance.
 */
package com.nortalor.cyranix.utils.particle.utils;

import java.util.TimerTask;

public class ParticleSystem {
    public static class ParticleTimerTask extends TimerTask {
        @Override
        public final void run() {
            throw null;
        }
    }
}
