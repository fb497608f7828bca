/*
 * Message with a bitmask zzd and one int zze; the z0_2 array pairs them with v_2.k, and case 4 of
 * f() builds a zzhy around the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzia extends zzqm implements zzrr {
    private static final zzia zzb;
    private int zzd;
    private int zze;

    static {
        zzia generatedMessage = new zzia();
        zzb = generatedMessage;
        zzqm.n(zzia.class, generatedMessage);
    }

    private zzia() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // v_2.k is the last of three entries, following two strings.
            return new z0_2(zzb, "", new Object[]{"", "", v_2.k});
        }
        if (i == 3) {
            return new zzia();
        }
        if (i == 4) {
            return new zzhy(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
