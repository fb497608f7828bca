package com.nortalor.cyranix.models

/**
 * Holds an authentication result with a status flag, user type and a nullable error message.
 */
data class AuthResponse(
    val vid: Int,
    val c: String,
    val userType: Int,
    val status: Boolean,
    val isNew: Int,
    val errorCode: Int,
    val errorMsg: String?
)
