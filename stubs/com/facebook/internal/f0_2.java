/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.facebook.internal;

public class f0_2 {
    public String m;
    public boolean c;
    public String b;
    public org.json.JSONArray v;
    public org.json.JSONArray u;
    public org.json.JSONArray q;
    public org.json.JSONArray r;
}
