/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (app/*) that names it points
 * here; the app never runs that case. Called members only. */
package sdkcopy.com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void r(MaxFullscreenAdImpl target, android.app.Activity activity, android.content.Context context, com.applovin.impl.i_2 value) { }
    public static void m(MaxFullscreenAdImpl target, String first, String second, android.app.Activity activity) { }
}
