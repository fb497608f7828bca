package com.nortalor.cyranix.contracts;

/**
 * Marker interface; implementers need to add no methods.
 */
public interface UserStatsDialogInteractionListener {
}
