/*
 * Message type with a string, a long, an int and bitmask zzd. o returns a zzgx from the default
 * instance, and the static setters p, q and r store a value and set bit 2, 4 or 1 of zzd.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzgy extends zzqm implements zzrr {
    private static final zzgy zzb;
    private long zzg;
    private String zzf = "";
    private int zze;
    private int zzd;

    private zzgy() {
    }

    static {
        zzgy instance = new zzgy();
        zzb = instance;
        zzqm.n(zzgy.class, instance);
    }

    public static zzgx o() {
        return ((zzgx) zzb.i());
    }

    public static void p(zzgy message, String value) {
        // There is no getClass() check here, unlike the string setters in zzgt, so a null value is
        // stored and bit 2 is still set.
        message.zzd = (message.zzd | 2);
        message.zzf = value;
    }

    public static void q(zzgy message, long value) {
        message.zzd = (message.zzd | 4);
        message.zzg = value;
    }

    public static void r(zzgy message, int value) {
        // The value is stored offset by two: passing 5 leaves zze at 3, and passing 0 gives -2.
        message.zze = (value - 2);
        message.zzd = (message.zzd | 1);
    }

    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[4];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                return new z0_2(zzb, "", objects);
            case 3:
                return new zzgy();
            case 4:
                return new zzgx(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
