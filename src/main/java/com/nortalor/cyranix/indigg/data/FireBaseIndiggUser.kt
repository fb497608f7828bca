/*
 * Both fields have defaults, so the JVM class gets a no-argument constructor.
 */
package com.nortalor.cyranix.indigg.data

data class FireBaseIndiggUser(
    val userName: String = "",
    val userImage: String = "",

    )
