/*
 * Message type with two int fields, like zzfv. f returns, by code, the byte 1, a z0_2 whose third
 * entry is v_2.f, a new zzge, a zzgc tied to the default, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzge extends zzqm implements zzrr {
    private static final zzge zzb;
    private int zze;
    private int zzd;

    private zzge() {
    }

    static {
        zzge instance = new zzge();
        zzb = instance;
        zzqm.n(zzge.class, instance);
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
                objects[2] = v_2.f;
                return new z0_2(zzb, "", objects);
            case 3:
                return new zzge();
            case 4:
                return new zzgc(zzb);
            case 5:
                return zzb;
            // Codes not listed above throw a NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
