/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class B0 {
    public static void a(B0 target) { }
    public static Object b(B0 target) { return null; }
}
