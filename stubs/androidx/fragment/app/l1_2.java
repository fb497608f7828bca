/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package androidx.fragment.app;

public class l1_2 {
    public static void a(int kind, java.util.ArrayList list) { }
}
