/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.facebook;

public class t_2 {
    public static android.content.Context a() { return null; }
    public static String b() { return null; }
    public static t_2 a;
    public static boolean m;
    public static boolean n;
    public static boolean o;
    public static String r;
    public static java.util.concurrent.Executor d() { return null; }
    public static String e() { return null; }
}
