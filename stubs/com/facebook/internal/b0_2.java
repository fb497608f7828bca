/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.facebook.internal;

public class b0_2 {
    public static boolean b(y_2 feature) { return false; }
    public static void a(Object callback, y_2 feature) { }
}
