/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl.sdk;

public class d_2 {
    public static void b(d_2 target, java.io.File file, c_2 first, a_2 second) { }
    public static class c_2 { }
    public static class a_2 { }
}
