/*
 * Method-less interface; ServerTaskResponseListener only checks whether a ServerTask holds one.
 */
package com.nortalor.cyranix.rdb.util;

public interface OnLoggedListener {
}
