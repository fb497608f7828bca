/*
 * Contract for passing on a named event with a Bundle of parameters.
 */
package com.garnetec.sdk;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String eventName, Bundle params);
}
