package com.google.android.gms.internal.consent_sdk;

public final class zziu extends zzqm implements zzrr {
    private static final zziu zzb;
    private int zzd;
    private int zze;
    private int zzf;

    static {
        zziu generatedMessage = new zziu();
        zzb = generatedMessage;
        zzqm.n(zziu.class, generatedMessage);
    }

    private zziu() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // v_2.o and v_2.n sit third and fifth of the five entries, each after a string.
            return new z0_2(zzb, "", new Object[]{"", "", v_2.o, "", v_2.n});
        }
        if (i == 3) {
            return new zziu();
        }
        if (i == 4) {
            return new zzir(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
