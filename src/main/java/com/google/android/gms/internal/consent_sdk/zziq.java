/*
 * Message with an int zze and nested zzik and zzip values under bitmask zzd; its z0_2 array
 * includes v_2.m, and case 4 of f() wraps the default in a zzii.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zziq extends zzqm implements zzrr {
    private static final zziq zzb;
    private int zzd;
    private int zze;
    private zzik zzf;
    private zzip zzg;

    static {
        zziq generatedMessage = new zziq();
        zzb = generatedMessage;
        zzqm.n(zziq.class, generatedMessage);
    }

    private zziq() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // v_2.m follows the first two strings among the five entries.
            return new z0_2(zzb, "", new Object[]{"", "", v_2.m, "", ""});
        }
        if (i == 3) {
            return new zziq();
        }
        if (i == 4) {
            return new zzii(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
