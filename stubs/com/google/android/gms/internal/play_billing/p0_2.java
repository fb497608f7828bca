/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package com.google.android.gms.internal.play_billing;

public class p0_2 {
    public Object s(int a0, int a1) { return null; }
    public Object u(int a0) { return null; }
    public Object t(int a0, int a1) { return null; }
    public Object h(int a0, com.google.android.gms.internal.play_billing.zzfp a1) { return null; }
    public static Object a;
    public Object p(sdkcopy.com.google.android.gms.internal.play_billing.zzhr a0) { return null; }
    public Object u(java.lang.Object a0) { return null; }
}
