/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.nortalor.cyranix.rdb.util;

public interface  CallBackKingOfWeek {
}
