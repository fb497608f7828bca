/*
 * Message type holding the device model, the OS release and two ints, with bitmask zzd. o returns
 * a zzgv from the default, and each static setter stores one value and ORs its own bit into zzd: s
 * bit 1, r bit 2, q bit 4, p bit 8.
 */
package com.google.android.gms.internal.consent_sdk;

import android.os.Build;

public final class zzgw extends zzqm implements zzrr {
    private static final zzgw zzb;
    private int zzh;
    private String zzg = "";
    private String zzf = "";
    private int zze;
    private int zzd;

    private zzgw() {
    }

    static {
        zzgw instance = new zzgw();
        zzb = instance;
        zzqm.n(zzgw.class, instance);
    }

    public static zzgv o() {
        return ((zzgv) zzb.i());
    }

    public static void p(zzgw message, int value) {
        // The bits accumulate: after s, r, q and p have all run, zzd is 1|2|4|8 = 15.
        message.zzd = (message.zzd | 8);
        message.zzh = value;
    }

    public static void q(zzgw message) {
        // Build.MODEL is read at call time rather than passed in; if it is null, getClass() throws
        // before any field is written, and r does the same with the release string.
        String model = Build.MODEL;
        model.getClass();
        message.zzd = (message.zzd | 4);
        message.zzg = model;
    }

    public static void r(zzgw message) {
        String release = Build.VERSION.RELEASE;
        release.getClass();
        message.zzd = (message.zzd | 2);
        message.zzf = release;
    }

    public static void s(zzgw message) {
        // zze is always set to the constant 1; there is no caller-supplied value.
        message.zze = 1;
        message.zzd = (message.zzd | 1);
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
                return new zzgw();
            case 4:
                return new zzgv(zzb);
            case 5:
                return zzb;
            default:
                throw null;
        }
    }
}
