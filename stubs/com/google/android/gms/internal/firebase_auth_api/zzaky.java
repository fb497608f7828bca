/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package com.google.android.gms.internal.firebase_auth_api;

public class zzaky {
    public Object a;
    public void o(int fieldNumber, zzakb value) { }
    public void g(int fieldNumber, zzamv value) { }
    public void t(int fieldNumber, int wireType) { }
    public void s(int value) { }
}
