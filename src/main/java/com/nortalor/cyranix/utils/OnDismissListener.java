/*
 * Interface with no methods, so implementing it adds no behavior.
 */
package com.nortalor.cyranix.utils;

public interface OnDismissListener {
}
