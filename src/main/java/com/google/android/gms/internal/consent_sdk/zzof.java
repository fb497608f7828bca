/*
 * Keeps a single default instance, registered through zzqm.n, holding an int and a long. f(int)
 * maps codes 1, 3, 4, 5 and 6 to a boxed byte, a z0_2, a new instance, a zzoe and the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzof extends zzqm implements zzrr {
    private static final zzof zzb = new zzof();
    private int zzd;
    private long zze;

    static {
        zzqm.n(zzof.class, zzb);
    }

    private zzof() {}

    // Returns the object requested by the given method code.
    @Override
    public final Object f(int i) {
        switch (i) {
            // Returns the Byte value 1, boxed from the cast.
            case 1:
                return (byte) 1;
            case 3:
                return new z0_2(zzb, "", new Object[]{"", ""});
            case 4:
                return new zzof();
            case 5:
                return new zzoe(zzb);
            case 6:
                return zzb;
            default:
                throw null;
        }
    }
}
