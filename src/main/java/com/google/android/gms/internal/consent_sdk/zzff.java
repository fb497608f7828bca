/*
 * Message type wrapping one zzfe plus an int. f returns, per code, the byte 1, a z0_2 over a
 * two-entry array, a fresh zzff, a zzfc tied to the default, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzff extends zzqm implements zzrr {
    private static final zzff zzb;
    private zzfe zze;
    private int zzd;

    private zzff() {
    }

    static {
        zzff instance = new zzff();
        zzb = instance;
        zzqm.n(zzff.class, instance);
    }

    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = "";
                return new z0_2(zzb, "", objects);
            case 3:
                // The private constructor sets nothing, so every field of this instance keeps its
                // Java default.
                return new zzff();
            case 4:
                return new zzfc(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
