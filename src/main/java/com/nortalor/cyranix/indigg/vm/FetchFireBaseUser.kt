/*
 * Builds and returns a new default-constructed FireBaseIndiggUser.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.FireBaseIndiggUser

internal suspend fun fetchFireBaseUser(userId: String): FireBaseIndiggUser {
    return FireBaseIndiggUser()
}
