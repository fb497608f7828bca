/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package com.google.android.gms.internal.play_billing;

public class i1_2 {
    public static int c(com.google.android.gms.internal.play_billing.zzfa a0, app.library.TypedHolder a1) { return 0; }
    public static int c(sdkcopy.com.google.android.gms.internal.play_billing.zzfa a0, app.library.TypedHolder a1) { return 0; }
}
