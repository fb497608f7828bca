/*
 * Callback with no arguments and no result, run through invoke.
 */
package com.nortalor.cyranix.utils.listeners;

public interface OnFunction1 {
    public void invoke();
}
