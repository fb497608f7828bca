/*
 * Turns the ids under key "fbf" into app user ids and appends them to the tutorial's friendIds.
 * Ids that LogInUtil already maps are added at once. The others are fetched through MainActivity,
 * and each reply is saved as a mapping before it is added, so later lookups find it locally.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.contracts.MainActivityCallBacks
import com.nortalor.cyranix.rdb.util.LogInUtil
import com.nortalor.cyranix.views.MainActivity

internal class FriendsMappingCallback(private val tutorial: GameTutorial) :
        MainActivityCallBacks {

    override fun onPushDataReceived(data: HashMap<*, *>?) {
        if (data != null) {
            // The array cast is unchecked, and repeated ids are added again because nothing checks
            // for duplicates.
            val fbFriends = data["fbf"] as Array<String>?
            for (fbId in fbFriends!!) {
                val _uId = LogInUtil.getInstance().getFbMappedId(fbId)
                if (_uId != null && !_uId.isEmpty()) {
                    // friendIds is created on the first add, both here and in the fetch reply.
                    if (tutorial.friendIds == null) {
                        tutorial.friendIds = ArrayList()
                    }
                    tutorial.friendIds!!.add(_uId)
                } else {
                    MainActivity.fetchUserId(fbId, object : MainActivityCallBacks {

                        override fun onPushDataReceived(data: HashMap<*, *>?) {
                            // A reply that arrives after the activity is gone is dropped entirely,
                            // so its mapping is neither saved nor added.
                            if (tutorial.activity != null) {
                                if (data != null) {
                                    val uId = data["uId"] as String?
                                    LogInUtil.getInstance().saveFbMapping(fbId, uId)
                                    if (tutorial.friendIds == null) {
                                        tutorial.friendIds = ArrayList()
                                    }
                                    tutorial.friendIds!!.add(uId)
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
