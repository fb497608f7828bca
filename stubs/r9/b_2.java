/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package r9;

public class b_2 {
    public static b_2 a = new b_2();
    public static boolean b;
    public void b() { }
}
