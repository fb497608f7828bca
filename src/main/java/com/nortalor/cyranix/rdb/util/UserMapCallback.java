/*
 * Kotlin Function4 adapter that packs uId, name, avatar and country into a map under "uId", "n",
 * "a" and "c" and passes it to onPushDataReceived.
 */
package com.nortalor.cyranix.rdb.util;

import com.nortalor.cyranix.contracts.MainActivityCallBacks;

import java.util.HashMap;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

public final class UserMapCallback implements Function4 {

    public final MainActivityCallBacks callbacks;

    public UserMapCallback(MainActivityCallBacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        java.lang.String uId = (java.lang.String) o;
        java.lang.String name = (java.lang.String) o1;
        java.lang.String avatar = (java.lang.String) o2;
        java.lang.String country = (java.lang.String) o3;
        // Only uId is checked: a null name, avatar or country is stored as a null value, while a
        // null uId delivers a null map instead.
        if (uId != null) {
            HashMap userMap = new HashMap();
            userMap.put("uId", uId);
            userMap.put("n", name);
            userMap.put("a", avatar);
            userMap.put("c", country);
            callbacks.onPushDataReceived(userMap);
        } else {
            callbacks.onPushDataReceived(null);
        }
        return Unit.INSTANCE;
    }
}
