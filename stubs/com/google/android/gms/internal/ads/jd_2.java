/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package com.google.android.gms.internal.ads;

public class jd_2 {
    public jd_2(com.google.android.gms.ads.nonagon.signalgeneration.zzbc a0, int a1) { }
}
