/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class a2_2 {
    public static void a(a2_2 target) { }
    public static void a(a2_2 target, android.widget.RelativeLayout layout) { }
}
