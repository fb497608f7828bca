/*
 * Keeps a single default instance registered through zzqm.n, with two ints and a zzqq field
 * starting at l0_2.e. f(int) returns the default, new instances, a zzol over the default, or a
 * z0_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzoo extends zzqm implements zzrr {
    private static final zzoo zzb = new zzoo();
    private int zzd;
    private int zze;
    private int zzf;
    private zzqq zzg = l0_2.e;

    static {
        zzqm.n(zzoo.class, zzb);
    }

    private zzoo() {}

    // Returns the object requested by the given method code.
    @Override
    public final Object f(int i) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                // Read once and placed at two positions in the array, so both entries refer to the
                // same x_2.p object.
                x_2 verifier = x_2.p;
                return new z0_2(zzb, "", new Object[]{"", "", "", verifier, "", verifier});
            case 4:
                return new zzoo();
            case 5:
                return new zzol(zzb);
            case 6:
                return zzb;
            default:
                throw null;
        }
    }
}
