/*
 * Message type with a boolean and an int. f maps code 1 to byte 1, 3 to a z0_2 with two array
 * entries, 4 to a new instance, 5 to a zzfk, and 6 to the shared default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfl extends zzqm implements zzrr {
    private static final zzfl zzb;
    private boolean zze;
    private int zzd;

    private zzfl() {
    }

    static {
        zzfl instance = new zzfl();
        zzb = instance;
        zzqm.n(zzfl.class, instance);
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
                return new zzfl();
            case 4:
                return new zzfk(zzb);
            case 5:
                // Every call returns the same reference that the static block created, never a new
                // object.
                return zzb;
            default:
                throw null;
        }
    }
}
