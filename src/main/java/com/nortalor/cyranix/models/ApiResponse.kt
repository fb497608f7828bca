/*
 * Wraps an optional typed payload, null by default, with HTTP status, error code and message.
 */
package com.nortalor.cyranix.models

data class ApiResponse<T>(
    val httpStatus: Int,
    val errorCode: Int,
    val message: String,
    val data: T? = null
)
