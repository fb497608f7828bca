/*
 * Message type with three private fields and no setters. The static initializer makes one shared
 * default instance, and f turns an integer code into a constant, a z0_2, a new instance, a zzem or
 * that default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzew extends zzqm implements zzrr {
    private static final zzew zzb;
    private zzet zze;
    private int zzd;
    private zzev zzf;

    private zzew() {
    }

    static {
        zzew instance = new zzew();
        zzb = instance;
        zzqm.n(zzew.class, instance);
    }

    @Override
    public final Object f(int method) {
        // Code 2 and any code outside 1 to 6 reach throw null, which raises NullPointerException.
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
                return new zzew();
            case 4:
                return new zzem(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
