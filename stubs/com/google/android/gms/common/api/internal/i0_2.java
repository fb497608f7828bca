/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder and app/holder/PayloadHolder name: merged SDK copies that no job of the app
 * runs. Called members only. */
package com.google.android.gms.common.api.internal;

public class i0_2 {
    public java.util.concurrent.locks.Lock m;
    public android.os.Bundle i;
    public com.google.android.gms.common.ConnectionResult j;
    public com.google.android.gms.common.ConnectionResult k;
    public boolean l;
    public com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks e;
    public sdkcopy.com.google.android.gms.common.api.internal.zabu b;
    public void g() { }
    public com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks d;
}
