/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.vungle.ads.internal.util;

public class i_2 {
    public static void a(j_2 target, android.graphics.Bitmap bitmap, int size) { }
}
