/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class e2_2 {
    public static void a(e2_2 target, i6_2 value) { }
    public static void a(e2_2 target, xi_2 value, int code) { }
    public static Object e(e2_2 target) { return null; }
}
