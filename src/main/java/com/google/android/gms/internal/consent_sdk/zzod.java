/*
 * Keeps a single default instance registered through zzqm.n. Its f(3) array names zzoa.class, and
 * f(int) otherwise returns the default, a new instance or a zzny built over the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzod extends zzqm implements zzrr {
    private static final zzod zzb = new zzod();
    private int zzd;
    private zzsn zzf;
    /**
     * Starts as y0_2.e, unlike zzf, which has no initializer and so starts null.
     */
    private zzqr zze = y0_2.e;

    static {
        zzqm.n(zzod.class, zzb);
    }

    private zzod() {}

    // Returns the object requested by the given method code.
    @Override
    public final Object f(int i) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new z0_2(zzb, "", new Object[]{"", "", zzoa.class, ""});
            case 4:
                return new zzod();
            case 5:
                return new zzny(zzb);
            case 6:
                return zzb;
            default:
                throw null;
        }
    }
}
