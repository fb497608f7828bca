/*
 * Keeps a single default instance, registered through zzqm.n, holding a long and an int. f(int)
 * returns it for code 6, a new instance for 4, a zzpy over it for 5 and a z0_2 for 3.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzqa extends zzqm implements zzrr {
    private static final zzqa zzb = new zzqa();
    private long zzd;
    private int zze;

    static {
        zzqm.n(zzqa.class, zzb);
    }

    private zzqa() {}

    // Returns the object requested by the given method code.
    @Override
    public final Object f(int i) {
        switch (i) {
            // Code 1 yields Byte 1, while codes 0 and 2 fall through to the default branch.
            case 1:
                return (byte) 1;
            case 3:
                return new z0_2(zzb, "", new Object[]{"", ""});
            case 4:
                return new zzqa();
            case 5:
                return new zzpy(zzb);
            case 6:
                return zzb;
            default:
                throw null;
        }
    }
}
