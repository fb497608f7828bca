/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (app/*) that names it points
 * here; the app never runs that case. Called members only. */
package sdkcopy.com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void d(AppLovinFullscreenActivity activity) { }
    public static void e(AppLovinFullscreenActivity activity, long delay) { }
    public static void f(AppLovinFullscreenActivity activity, com.applovin.impl.p2_2 presenter) { }
}
