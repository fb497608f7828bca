/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl;

public class j_2 {
    public static void a(j_2 target, b_2 value, String first, String second) { }
    public static class b_2 { }
}
