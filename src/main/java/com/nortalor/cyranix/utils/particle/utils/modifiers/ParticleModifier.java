package com.nortalor.cyranix.utils.particle.utils.modifiers;

/**
 * Separate from utils.modifiers.ParticleModifier and declares no modify method of its own.
 */
public interface ParticleModifier {
}
