/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl.adview;

public class a_2 {
    public static void b(a_2 target, boolean flag) { }
    public static void a(a_2 target, android.view.MotionEvent event) { }
}
