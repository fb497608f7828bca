/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package s9;

public class a_2 {
    public static float[] c(String appName, org.json.JSONObject viewData) { return null; }
    public static String e(String buttonText, String text, String appName) { return null; }
    public static void j(String eventType, String buttonText, float[] features) { }
}
