package com.nortalor.cyranix.utils.particle.utils.modifiers;

/**
 * Implements the empty ParticleModifier only; adds no fields or behaviour.
 */
public class AccelerationModifier implements ParticleModifier {
}
