/*
 * Message type with two string fields and an int bitmask, zzd. o gets a zzgs from the default
 * instance, and the static setters p and q each write one string while setting bit 1 or bit 2 of
 * zzd.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgt extends zzqm implements zzrr {
    private static final zzgt zzb;
    private int zzd;
    private String zze = "";
    private String zzf = "";

    private zzgt() {
    }

    static {
        zzgt instance = new zzgt();
        zzb = instance;
        zzqm.n(zzgt.class, instance);
    }

    public static zzgs o() {
        // The result of zzb.i() is cast, so any object other than a zzgs raises
        // ClassCastException.
        return ((zzgs) zzb.i());
    }

    public static void p(zzgt message, String value) {
        // Calling getClass() on null throws a NullPointerException before zzd or zze change, so
        // the message stays as it was; q does the same check.
        value.getClass();
        message.zzd = (message.zzd | 1);
        message.zze = value;
    }

    public static void q(zzgt message, String value) {
        value.getClass();
        message.zzd = (message.zzd | 2);
        message.zzf = value;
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
                return new zzgt();
            case 4:
                return new zzgs(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
