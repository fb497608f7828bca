/*
 * Message type with two int fields. f returns, by code, the byte 1, a z0_2 whose three-entry array
 * ends with v_2.e, a new zzfv, a zzfs over the default, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfv extends zzqm implements zzrr {
    private static final zzfv zzb;
    private int zzd;
    private int zze;

    private zzfv() {
    }

    static {
        zzfv instance = new zzfv();
        zzb = instance;
        zzqm.n(zzfv.class, instance);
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
                objects[2] = v_2.e;
                return new z0_2(zzb, "", objects);
            case 3:
                return new zzfv();
            case 4:
                return new zzfs(zzb);
            // zzb is the instance from the static block; it is final and set once during class
            // initialization.
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
