/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.facebook.appevents;

public class j_2 {
    public static void m(f_2 events) { }
    public static void d(java.util.concurrent.Executor executor) { }
    public static void d(Object value) { }
}
