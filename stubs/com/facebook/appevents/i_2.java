/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.facebook.appevents;

public class i_2 {
    public static f_2 a = new f_2(0);
    public static Object c;
    public static void d(o_2 reason) { }
}
