package com.nortalor.cyranix.utils.particle.utils.modifiers;

/**
 * Separate from ParticleModifier and declares no modify method of its own.
 */
public interface ParticleModifier1 {
}
