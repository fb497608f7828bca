/*
 * A callback that receives a loaded Bitmap and posts a notification through the stored service.
 * The notification uses a room intent built from the stored data map, together with the stored
 * title and message. The constructor captures all four values. invoke casts its argument to
 * Bitmap, so any other type throws ClassCastException.
 */
package com.nortalor.cyranix.fcm;

import android.graphics.Bitmap;

import com.nortalor.cyranix.utils.listeners.OnFunction2;

import java.util.HashMap;

public final class FirebaseImageCallback implements OnFunction2 {
    public final CyranixFirebaseMessagingService service;
    public final HashMap dataMap;
    public final String title;
    public final String message;

    public FirebaseImageCallback(CyranixFirebaseMessagingService service, HashMap dataMap, String title, String message) {
        this.service = service;
        this.dataMap = dataMap;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void invoke(Object o) {
        Bitmap bitmap = (Bitmap) o;
        int n = CyranixFirebaseMessagingService.defaultNotificationId;
        service.showNotification(service.buildRoomIntent(dataMap), title, message, bitmap);
    }
}
