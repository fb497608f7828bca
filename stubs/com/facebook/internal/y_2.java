/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.facebook.internal;

public enum y_2 {
    ModelRequest, CrashReport, ErrorReport, AnrReport
}
