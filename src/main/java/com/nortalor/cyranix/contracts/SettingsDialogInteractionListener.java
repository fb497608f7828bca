package com.nortalor.cyranix.contracts;

/**
 * Declares no methods; any class may implement it without changes.
 */
public interface SettingsDialogInteractionListener {
}
