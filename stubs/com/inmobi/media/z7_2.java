/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class z7_2 {
    public static void a(Tf target, xi_2 value) { }
    public static Object a(xi_2 value) { return null; }
}
