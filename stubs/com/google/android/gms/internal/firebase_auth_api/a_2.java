/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.google.android.gms.internal.firebase_auth_api;

public class a_2 {
    public Object b;
    public Object c;
    public Object d;
    public a_2(int capacity) { }
    public a_2(Object first, Object second, Object third, boolean flag, int kind) { }
}
