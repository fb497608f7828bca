/*
 * Keeps one default instance, built at class load and registered through zzqm.n, and answers
 * f(int) codes with a boxed byte, a z0_2 over that default, a new instance, a zznc over the
 * default or the default itself.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznp extends zzqm implements zzrr {
    private static final zznp zzb = new zznp();
    private int zzd;
    private zznl zze;
    private zznn zzf;
    private zznh zzg;
    private int zzh;

    static {
        zzqm.n(zznp.class, zzb);
    }

    private zznp() {}

    // Returns the object requested by the given method code.
    @Override
    public final Object f(int i) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new z0_2(zzb, "", new Object[]{"", "", "", "", "", x_2.u});
            case 4:
                return new zznp();
            case 5:
                return new zznc(zzb);
            case 6:
                return zzb;
            default:
                // Any unlisted code, such as 0 or 2, ends here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
