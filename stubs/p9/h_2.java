/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package p9;

public class h_2 {
    public static String[] f(e_2 task, float[][] dense, String[] texts) { return null; }
    public static h_2 a = new h_2();
}
