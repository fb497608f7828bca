/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class hb_2 {
    public static Object a(hb_2 target, String name, java.util.Map<?, ?> values) { return null; }
}
