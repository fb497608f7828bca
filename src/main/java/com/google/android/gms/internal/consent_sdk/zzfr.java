/*
 * Message type holding a zzfy, a zzfv and an int. f hands back, by code, the byte 1, a z0_2 over
 * three entries, a fresh zzfr, a zzfp over the default, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfr extends zzqm implements zzrr {
    private static final zzfr zzb;
    private zzfy zze;
    private int zzd;
    private zzfv zzf;

    private zzfr() {
    }

    static {
        zzfr instance = new zzfr();
        zzb = instance;
        zzqm.n(zzfr.class, instance);
    }

    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                // The byte is the constant 1 whatever the instance's field values are.
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return new z0_2(zzb, "", objects);
            case 3:
                return new zzfr();
            case 4:
                return new zzfp(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
