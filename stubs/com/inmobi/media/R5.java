/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class R5 {
    public static void a(int value, android.content.Context context) { }
    public static void b(android.view.WindowInsets insets, android.content.Context context) { }
    public static void a(java.util.Map<?, ?> values, android.content.Context context) { }
}
