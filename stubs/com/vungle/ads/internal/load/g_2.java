/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.vungle.ads.internal.load;

public class g_2 {
    public static void h(g_2 target) { }
}
