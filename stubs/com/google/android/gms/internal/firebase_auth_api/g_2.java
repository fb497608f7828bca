/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.google.android.gms.internal.firebase_auth_api;

public class g_2 {
    public int a;
    public boolean m;
    public Object f;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public void b(com.google.android.gms.common.api.Status status) { }
    public void d() { }
}
