/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl;

public class g2_2 {
    public static void a(g2_2 target, String id, f2 value, org.json.JSONObject json) { }
}
