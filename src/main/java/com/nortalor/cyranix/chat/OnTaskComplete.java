/*
 * Declares an interface with no methods, so implementers take on nothing.
 */
package com.nortalor.cyranix.chat;

public interface OnTaskComplete {
}
