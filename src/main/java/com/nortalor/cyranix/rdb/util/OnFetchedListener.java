/*
 * Marker interface with no methods, so implementing it requires nothing.
 */
package com.nortalor.cyranix.rdb.util;

public interface OnFetchedListener {
}
