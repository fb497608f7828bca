/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.vungle.ads.internal;

public class w2_2 {
    public static void a(w2_2 target) { }
    public static void a(w2_2 target, android.content.Context context, String id, ym.f_2 callback) { }
}
