/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.google.android.gms.measurement.internal;

public class zzpg {
    public sdkcopy.com.google.android.gms.measurement.internal.zzic l;
    public Scheduler c() { return null; }
    public static class Scheduler {
        public void I(Runnable task) { }
    }
    public void B(String url, int code, Throwable error, byte[] body, java.util.Map<?, ?> headers) { }
}
