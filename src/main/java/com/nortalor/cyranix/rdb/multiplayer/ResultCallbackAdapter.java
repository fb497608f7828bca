package com.nortalor.cyranix.rdb.multiplayer;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import com.nortalor.cyranix.views.dialogs.DialogResultCallback;
import com.nortalor.cyranix.views.game.GameFragmentCallbacks;

import kotlin.Unit;

/**
 * Adapts a two-argument callback to one of three target types. The kind value decides how target
 * and both arguments are cast, so the kind given to the constructor must match the target's type.
 */
public final class ResultCallbackAdapter implements Function2 {
    public final int kind;
    public final Object target;

    public ResultCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind selects which callback type target holds
        switch (this.kind) {
            // Only a status of 200 reaches onComplete. A null callback is tolerated here, and every
            // other status is dropped without a call.
            case 0: {
                RtmShared.CloudFunctionCallBack cloudFunctionCallBack = (RtmShared.CloudFunctionCallBack) this.target;
                int statusCode = ((Integer) p1).intValue();
                ((Integer) p2).intValue();
                if (statusCode == 200 && cloudFunctionCallBack != null) {
                    cloudFunctionCallBack.onComplete();
                }
                return Unit.INSTANCE;
            }
            // On success the callback gets a map with "s" set to true and the count under "c". On
            // failure it gets null instead of a map.
            case 1: {
                DialogResultCallback dialogResultCallback = (DialogResultCallback) this.target;
                boolean success = ((Boolean) p1).booleanValue();
                Integer count = (Integer) p2;
                if (success) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("s", Boolean.TRUE);
                    hashMap.put("c", count);
                    dialogResultCallback.invoke(hashMap);
                } else {
                    dialogResultCallback.invoke((Object) null);
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 or 1 lands here. Only p1 is read, and only a status of 200
            // calls onSuccess.
            default: {
                GameFragmentCallbacks gameFragmentCallbacks = (GameFragmentCallbacks) this.target;
                int statusCode = ((Integer) p1).intValue();
                if (statusCode == 200) {
                    gameFragmentCallbacks.onSuccess();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
