/*
 * Message type with three int fields. f returns, by code, the byte 1, a z0_2 over five entries
 * that include v_2.a and v_2.b, a new zzgj, a zzgh over the default, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgj extends zzqm implements zzrr {
    private static final zzgj zzb;
    private int zze;
    private int zzf;
    private int zzd;

    private zzgj() {
    }

    static {
        zzgj instance = new zzgj();
        zzb = instance;
        zzqm.n(zzgj.class, instance);
    }

    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[5];
                objects[0] = "";
                objects[1] = "";
                // v_2.a and v_2.b sit in slots three and five, with string literals in the other
                // slots.
                objects[2] = v_2.a;
                objects[3] = "";
                objects[4] = v_2.b;
                return new z0_2(zzb, "", objects);
            case 3:
                return new zzgj();
            case 4:
                return new zzgh(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
