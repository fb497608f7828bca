/*
 * Keeps a single default instance, registered through zzqm.n, with two int fields. f(int) answers
 * codes 1, 3, 4, 5 and 6 with a boxed byte, a z0_2, a new instance, a zzoi and the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzok extends zzqm implements zzrr {
    private static final zzok zzb = new zzok();
    private int zzd;
    private int zze;

    static {
        zzqm.n(zzok.class, zzb);
    }

    private zzok() {}

    // Returns the object requested by the given method code.
    @Override
    public final Object f(int i) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new z0_2(zzb, "", new Object[]{"", ""});
            // Returns a distinct object on each call, unlike code 6, which returns the same final
            // default every time.
            case 4:
                return new zzok();
            case 5:
                return new zzoi(zzb);
            case 6:
                return zzb;
            default:
                throw null;
        }
    }
}
