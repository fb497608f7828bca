/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class xi_2 {
    public static void a(xi_2 target) { }
    public static void a(xi_2 target, Boolean value) { }
    public static Object a(Fi value) { return null; }
    public static Object b(Fi value) { return null; }
    public static Object c(Fi value) { return null; }
    public static Object a(org.json.JSONObject value) { return null; }
    public static void a(xi_2 target, byte[] data, com.inmobi.ads.WatermarkData watermark) { }
    public static void d(xi_2 target, String value) { }
    public static Object m(String value) { return null; }
}
