/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package di;

public class j_2 {
    public static final s1.e_2<Long> c = new s1.e_2<>();
    public static String b(long time) { return String.valueOf(time); }
}
