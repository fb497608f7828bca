/*
 * Message type holding a zzfl, a zzgj and an int. f returns, by code, the byte 1, a z0_2 with
 * three entries, a new zzfm, a zzfj over the default, or the default itself.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfm extends zzqm implements zzrr {
    private static final zzfm zzb;
    private zzfl zze;
    private int zzd;
    private zzgj zzf;

    private zzfm() {
    }

    static {
        zzfm instance = new zzfm();
        zzb = instance;
        zzqm.n(zzfm.class, instance);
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
                // Each code-4 call yields a distinct empty object; only the static block's
                // instance is kept in zzb.
                return new zzfm();
            case 4:
                return new zzfj(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
