/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl;

public class a3_2 {
    public static Object w(j5_2 ad) { return null; }
    public static Object u(j5_2 ad) { return null; }
    public static Object t(j5_2 ad) { return null; }
    public static Object v(j5_2 ad) { return null; }
    public static Object y(j5_2 ad) { return null; }
}
