/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package n9;

public class i_2 {
    public static i_2 a = new i_2();
    public static boolean b;
    public static java.util.HashMap c = new java.util.HashMap();
    public static java.util.HashMap d = new java.util.HashMap();
    public void a(org.json.JSONArray settings) { }
}
