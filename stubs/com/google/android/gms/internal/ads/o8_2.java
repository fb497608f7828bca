/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package com.google.android.gms.internal.ads;

public class o8_2 {
    public o8_2(java.lang.String a0, int a1) { }
}
