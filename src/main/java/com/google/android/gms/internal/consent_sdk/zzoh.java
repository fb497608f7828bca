/*
 * Keeps a single default instance registered through zzqm.n, whose fields hold a zzod, a zznx and
 * a zzof, all types defined alongside it. f(int) returns the default, new instances, a zznv or a
 * z0_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoh extends zzqm implements zzrr {
    private static final zzoh zzb = new zzoh();
    private int zzd;
    /**
     * These three object fields have no initializer, so each starts null in the default and in
     * each instance from f(4).
     */
    private zzod zze;
    private zznx zzf;
    private zzof zzg;

    static {
        zzqm.n(zzoh.class, zzb);
    }

    private zzoh() {}

    // Returns the object requested by the given method code.
    @Override
    public final Object f(int i) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new z0_2(zzb, "", new Object[]{"", "", "", ""});
            case 4:
                return new zzoh();
            case 5:
                return new zznv(zzb);
            case 6:
                return zzb;
            default:
                throw null;
        }
    }
}
