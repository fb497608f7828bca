/*
 * Declares AnimatedParticle as a subclass of this package's Particle that adds no members.
 */
package com.nortalor.cyranix.utils.particle.utils;

public class AnimatedParticle extends Particle {
}
