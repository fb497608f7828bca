/*
 * Message type with no fields of its own. f gives z0_2 a null array for code 3, and for the other
 * handled codes returns the byte 1, a new zzfy, a zzfw over the default, or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfy extends zzqm implements zzrr {
    private static final zzfy zzb;

    private zzfy() {
    }

    static {
        zzfy instance = new zzfy();
        zzb = instance;
        zzqm.n(zzfy.class, instance);
    }

    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new z0_2(zzb, "", null);
            case 3:
                return new zzfy();
            case 4:
                return new zzfw(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
