/*
 * Tells the host that login succeeded or that signup was requested.
 */
package com.nortalor.cyranix.contracts;

public interface LoginInteractionListener {
    void onLoginSuccess();

    void onSignupRequested();
}
