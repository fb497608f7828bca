/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package t5;

public class h_2 {
    public static void b(s5.b_2 configuration, androidx.work.impl.WorkDatabase database, java.util.List<f_2> schedulers) { }
}
