package com.nortalor.cyranix.utils.particle.utils;

/**
 * Distinct from the Particle in com.nortalor.cyranix.utils that the modifiers use.
 */
public class Particle {
}
