/*
 * Generic type over T, U and V that declares no methods.
 */
package com.nortalor.cyranix.utils.listeners;

public interface OnFunction4<T,U,V> {

}
