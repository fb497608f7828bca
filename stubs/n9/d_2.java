/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SdkInitStepDispatcher) name; the app never runs those cases. Called members only. */
package n9;

public class d_2 {
    public static d_2 a = new d_2();
    public static boolean b;
    public static org.json.JSONArray c;
}
