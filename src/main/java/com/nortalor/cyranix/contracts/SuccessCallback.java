/*
 * Completion callback with a plain done signal and a success that carries a string.
 */
package com.nortalor.cyranix.contracts;

public interface SuccessCallback {
    void onDone();

    void onSuccess(String result);
}
