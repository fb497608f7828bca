/*
 * Single-method callback that receives a response as an untyped Object.
 */
package com.nortalor.cyranix.contracts;

public interface Callback {
    void onResponse(Object object);
}
