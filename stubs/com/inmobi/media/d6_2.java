/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class d6_2 {
    public static void a(d6_2 target, org.json.JSONObject value) { }
    public static Object a(d6_2 target, String name, java.util.Map<?, ?> values) { return null; }
    public static Object a(d6_2 target) { return null; }
}
