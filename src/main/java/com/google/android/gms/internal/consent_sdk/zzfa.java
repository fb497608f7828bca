/*
 * Message type holding a zzey, a zzew, two strings that start empty and an int. f hands out, by
 * code, the byte 1, a z0_2 with a five-entry array, a new instance, a zzek over the default, or
 * the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfa extends zzqm implements zzrr {
    private static final zzfa zzb;
    private zzey zzf;
    private String zzh = "";
    private zzew zze;
    private int zzd;
    private String zzg = "";

    private zzfa() {
    }

    static {
        zzfa instance = new zzfa();
        // zzb is assigned before zzqm.n runs, so it is already non-null throughout that call.
        zzb = instance;
        zzqm.n(zzfa.class, instance);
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
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                return new z0_2(zzb, "", objects);
            case 3:
                return new zzfa();
            case 4:
                return new zzek(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
