/*
 * Message type with three int fields, laid out like zzgj. f answers codes 1 and 3 to 6: code 3
 * builds a z0_2 from five entries with v_2.i third and v_2.h fifth, and code 5 builds a zzgm.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgp extends zzqm implements zzrr {
    private static final zzgp zzb;
    private int zze;
    private int zzf;
    private int zzd;

    private zzgp() {
    }

    static {
        zzgp instance = new zzgp();
        zzb = instance;
        zzqm.n(zzgp.class, instance);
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
                objects[2] = v_2.i;
                objects[3] = "";
                objects[4] = v_2.h;
                return new z0_2(zzb, "", objects);
            case 3:
                // The new instance's fields keep their Java defaults, so each int is 0.
                return new zzgp();
            case 4:
                return new zzgm(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
