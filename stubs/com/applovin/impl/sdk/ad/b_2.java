/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl.sdk.ad;

public class b_2 {
    public static Object t(com.applovin.impl.j5_2 ad) { return null; }
    public static Object F(com.applovin.impl.j5_2 ad) { return null; }
    public static Object p(com.applovin.impl.j5_2 ad) { return null; }
}
