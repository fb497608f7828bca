/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package com.google.android.gms.internal.firebase_auth_api;

public class t0 {
    public void i(Object message, Object writer) { }
}
