/*
 * Declares ParticleInitializer, an interface with no methods that the initializer classes
 * implement.
 */
package com.nortalor.cyranix.utils.particle.utils.initializers;

public interface ParticleInitializer {
}
