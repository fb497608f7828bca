/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (app/*) that names it points
 * here; the app never runs that case. Called members only. */
package sdkcopy.com.google.android.gms.common.internal;

public class Preconditions {
    public static void j(String message, boolean condition) { }
    public static void h(Object reference) { }
}
