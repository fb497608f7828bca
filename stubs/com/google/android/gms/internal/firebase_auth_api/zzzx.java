/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package com.google.android.gms.internal.firebase_auth_api;

public class zzzx {
    public Object a(String value, Object extra) { return null; }
}
