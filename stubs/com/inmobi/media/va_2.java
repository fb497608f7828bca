/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class va_2 {
    public static void a(va_2 target, i6_2 value) { }
    public static void a(xi_2 value, va_2 target, int code) { }
    public static Object d(va_2 target) { return null; }
}
