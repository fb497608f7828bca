/*
 * Receives push notification data as an untyped HashMap.
 */
package com.nortalor.cyranix.contracts;

import java.util.HashMap;

public interface MainActivityCallBacks {
    void onPushDataReceived(HashMap jsonObject);
}
