/*
 * Message type with three int fields. f returns, by code, the byte 1, a z0_2 built from the
 * default instance and a four-entry array, a new empty instance, a zzex over the default, or the
 * default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzey extends zzqm implements zzrr {
    private static final zzey zzb;
    private int zzd;
    private int zze;
    private int zzf;

    private zzey() {
    }

    static {
        zzey instance = new zzey();
        zzb = instance;
        zzqm.n(zzey.class, instance);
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
                // The third array entry is v_2.c; it is the only entry here that is not a string
                // literal.
                objects[2] = v_2.c;
                objects[3] = "";
                return new z0_2(zzb, "", objects);
            case 3:
                return new zzey();
            case 4:
                return new zzex(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
