/*
 * Empty interface; an implementer takes on no methods or obligations.
 */
package com.nortalor.cyranix.rdb.util;

public interface OnGetListener {
}
