/*
 * Holds a user id; load returns a newly built FireBaseIndiggUser.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.FireBaseIndiggUser

class AsyncFireBaseUser(private val userId: String) {

    fun load(): FireBaseIndiggUser {
        return FireBaseIndiggUser()
    }

}
