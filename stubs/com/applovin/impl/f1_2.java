/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl;

public class f1_2 {
    public static void a(f1_2 target, android.view.View view, android.widget.FrameLayout frame, android.view.ViewTreeObserver observer, app.support.WatermarkLayoutListener listener) { }
    public static void h(f1_2 target, android.view.View view, android.widget.FrameLayout frame) { }
}
