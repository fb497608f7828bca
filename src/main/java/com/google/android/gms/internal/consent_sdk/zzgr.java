/*
 * Message type holding a zzgp and two ints. f returns, by code, the byte 1, a z0_2 over four
 * entries with v_2.g third, a new zzgr, a zzgk over the default, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgr extends zzqm implements zzrr {
    private static final zzgr zzb;
    private zzgp zzf;
    private int zzd;
    private int zze;

    private zzgr() {
    }

    static {
        zzgr instance = new zzgr();
        zzb = instance;
        zzqm.n(zzgr.class, instance);
    }

    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[4];
                objects[0] = "";
                objects[1] = "";
                objects[2] = v_2.g;
                objects[3] = "";
                return new z0_2(zzb, "", objects);
            case 3:
                // Its zzf reference starts as null, because the empty constructor sets nothing.
                return new zzgr();
            case 4:
                return new zzgk(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
