/*
 * Keeps a single default instance registered through zzqm.n, with three int fields. zzod names
 * this class in its own f(3) array, and f(int) here returns the default, a new instance, a zznz or
 * a z0_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoa extends zzqm implements zzrr {
    private static final zzoa zzb = new zzoa();
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zzqm.n(zzoa.class, zzb);
    }

    private zzoa() {}

    // Returns the object requested by the given method code.
    @Override
    public final Object f(int i) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new z0_2(zzb, "", new Object[]{"", "", x_2.n, "", x_2.o});
            case 4:
                return new zzoa();
            case 5:
                // Each call builds a new zznz around the shared default, not around a fresh
                // instance.
                return new zznz(zzb);
            case 6:
                return zzb;
            default:
                throw null;
        }
    }
}
