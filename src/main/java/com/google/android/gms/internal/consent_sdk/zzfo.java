/*
 * Message type with a zzlj, a zzfm and two ints, laid out like zzfh. f serves codes 1 and 3 to 6,
 * with code 3 putting v_2.l in the fourth of five array slots and code 5 yielding a zzfi.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfo extends zzqm implements zzrr {
    private static final zzfo zzb;
    private zzlj zzf;
    private int zzd;
    private int zzg;
    private zzfm zze;

    private zzfo() {
    }

    static {
        zzfo instance = new zzfo();
        zzb = instance;
        zzqm.n(zzfo.class, instance);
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
                objects[3] = v_2.l;
                objects[4] = "";
                return new z0_2(zzb, "", objects);
            case 3:
                return new zzfo();
            case 4:
                return new zzfi(zzb);
            case 5:
                return zzb;
            default:
                // Code 2 also ends here, since there is no case 1.
                throw null;
        }
    }
}
