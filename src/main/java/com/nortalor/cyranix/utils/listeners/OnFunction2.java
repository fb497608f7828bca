/*
 * Callback that receives one value of type T and returns nothing.
 */
package com.nortalor.cyranix.utils.listeners;

public interface OnFunction2<T> {
    public void invoke(T data);
}
