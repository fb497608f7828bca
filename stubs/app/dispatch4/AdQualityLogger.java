/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class AdQualityLogger {
    public static Object logEvents(java.lang.String a0, java.lang.String a1, org.json.JSONArray a2, boolean a3) { return null; }
    public static Object log(java.lang.String a0) { return null; }
}
