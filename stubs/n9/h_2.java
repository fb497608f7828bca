/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package n9;

public class h_2 {
    public static h_2 a = new h_2();
    public static boolean b;
    public static java.util.HashSet c = new java.util.HashSet();
    public static java.util.HashSet d = new java.util.HashSet();
    public void a() { }
}
