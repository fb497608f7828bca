/*
 * Declares ScaleInitializer as a ParticleInitializer with no members of its own.
 */
package com.nortalor.cyranix.utils.particle.utils.initializers;

public class ScaleInitializer implements ParticleInitializer {
}
