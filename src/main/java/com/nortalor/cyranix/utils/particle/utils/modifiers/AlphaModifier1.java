package com.nortalor.cyranix.utils.particle.utils.modifiers;

/**
 * Implements the empty ParticleModifier1 only; adds no fields or behaviour.
 */
public class AlphaModifier1 implements ParticleModifier1 {
}
