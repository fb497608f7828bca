/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class q3_2 {
    public static void a(Z2 value, q3_2 target) { }
    public static Object b(Z2 target) { return null; }
}
