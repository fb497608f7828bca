/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package j9;

public class c_2 {
    public static c_2 a = new c_2();
    public static boolean b;
    public static i9.a_2 c;
    public static String d;
}
