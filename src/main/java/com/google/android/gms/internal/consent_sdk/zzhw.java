/*
 * Message with an int zze, a nested zzhu in zzf and a bitmask zzd; its z0_2 array includes v_2.j,
 * and case 4 of f() wraps the default in a zzhq.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhw extends zzqm implements zzrr {
    private static final zzhw zzb;
    private int zzd;
    private int zze;
    private zzhu zzf;

    static {
        zzhw generatedMessage = new zzhw();
        zzb = generatedMessage;
        zzqm.n(zzhw.class, generatedMessage);
    }

    /**
     * Only the static initializer and case 3 of f call this private constructor.
     */
    private zzhw() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // v_2.j sits third among the four entries, after two strings.
            return new z0_2(zzb, "", new Object[]{"", "", v_2.j, ""});
        }
        if (i == 3) {
            return new zzhw();
        }
        if (i == 4) {
            return new zzhq(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
