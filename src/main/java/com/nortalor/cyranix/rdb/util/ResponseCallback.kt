/*
 * A callback for an async call, which gets either a result or an error code.
 */
package com.nortalor.cyranix.rdb.util

interface ResponseCallback<T> {
    fun invoke(response: T?)
    fun onFailed(errorCode: String?)
}
