/*
 * Message type holding a boolean, a zzgj and an int. f returns, per code, the byte 1, a z0_2 over
 * three entries, a new zzgb, a zzga over the default, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgb extends zzqm implements zzrr {
    private boolean zzf;
    private static final zzgb zzb;
    private int zzd;
    private zzgj zze;

    private zzgb() {
    }

    static {
        zzgb instance = new zzgb();
        zzb = instance;
        zzqm.n(zzgb.class, instance);
    }

    @Override
    public final Object f(int method) {
        // Subtracting one makes f(1) hit case 0, while f(2) matches no case and throws.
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
                return new zzgb();
            case 4:
                return new zzga(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
