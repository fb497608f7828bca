/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class F5 {
    public static void F() { }
    public static void N() { }
    public static void P() { }
    public static void L() { }
    public static void J() { }
    public static void H() { }
}
