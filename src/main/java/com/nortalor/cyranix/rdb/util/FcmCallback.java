/*
 * Contract for handling incoming FCM messages and notifications, with access to the host Activity.
 */
package com.nortalor.cyranix.rdb.util;

import android.app.Activity;

public interface FcmCallback {

    Activity getActivity();

    void onFcmMessage(String to, String message);

    void showNotification(String title, String body, String action, String param, String imgUrl);

}
