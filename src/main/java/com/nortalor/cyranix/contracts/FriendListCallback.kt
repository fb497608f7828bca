/*
 * Single-method callback that receives a friend list as a nullable string.
 */
package com.nortalor.cyranix.contracts

interface FriendListCallback {
    fun onFriendListReceived(friendList: String?)
}
