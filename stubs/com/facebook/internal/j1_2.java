/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.facebook.internal;

public class j1_2 {
    public static String n(android.content.Context context) { return null; }
    public static java.util.HashSet g(org.json.JSONArray array) { return null; }
    public static android.net.Uri a(String authority, String path, android.os.Bundle parameters) { return null; }
}
