/*
 * Keeps a single default instance registered through zzqm.n. f(int) returns it for code 6, a new
 * instance for 4 and a zznq over it for 5; for 3 it returns a z0_2 whose array includes x_2.l and
 * x_2.m.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznu extends zzqm implements zzrr {
    /**
     * The static initializer below runs after this field initializer, so zzqm.n receives the built
     * instance rather than null.
     */
    private static final zznu zzb = new zznu();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zzqm.n(zznu.class, zzb);
    }

    private zznu() {}

    // Returns the object requested by the given method code.
    @Override
    public final Object f(int i) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new z0_2(zzb, "", new Object[]{"", "", x_2.l, "", x_2.m});
            case 4:
                return new zznu();
            case 5:
                return new zznq(zzb);
            case 6:
                return zzb;
            default:
                throw null;
        }
    }
}
