/*
 * Callback that receives two values, of types T and U, returning nothing.
 */
package com.nortalor.cyranix.utils.listeners;

public interface OnFunction3<T,U> {
    public void invoke(T t, U u);
}
