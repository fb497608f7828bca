/*
 * Message type holding a zzlj, a zzff and two ints. f answers codes 1 and 3 to 6: code 3 builds a
 * z0_2 from a five-entry array whose fourth slot is v_2.l, and code 5 gives a zzfb.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfh extends zzqm implements zzrr {
    private static final zzfh zzb;
    private zzlj zzf;
    private zzff zze;
    private int zzg;
    private int zzd;

    private zzfh() {
    }

    static {
        zzfh instance = new zzfh();
        zzb = instance;
        zzqm.n(zzfh.class, instance);
    }

    @Override
    public final Object f(int method) {
        // method - 1 shifts the code down by one, so f(3) lands on case 2 and f(1) on case 0.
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
                return new zzfh();
            case 4:
                return new zzfb(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
