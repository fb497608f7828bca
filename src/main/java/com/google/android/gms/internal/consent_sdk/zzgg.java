/*
 * Message type holding a zzge, a zzgb and an int. f answers code 1 with byte 1, 3 with a
 * three-entry z0_2, 4 with a new zzgg, 5 with a zzfz, and 6 with the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgg extends zzqm implements zzrr {
    private static final zzgg zzb;
    private zzge zzf;
    private int zzd;
    private zzgb zze;

    private zzgg() {
    }

    static {
        zzgg instance = new zzgg();
        zzb = instance;
        zzqm.n(zzgg.class, instance);
    }

    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return new z0_2(zzb, "", objects);
            case 3:
                return new zzgg();
            case 4:
                // The zzfz is given the shared default instance, not a new one.
                return new zzfz(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
