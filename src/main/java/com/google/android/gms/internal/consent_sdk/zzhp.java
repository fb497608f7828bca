/*
 * Empty message: its default instance is built and registered at class load, and f() returns it, a
 * fresh copy-free instance or a zzho built on it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhp extends zzqm implements zzrr {
    private static final zzhp zzb;

    static {
        zzhp generatedMessage = new zzhp();
        zzb = generatedMessage;
        zzqm.n(zzhp.class, generatedMessage);
    }

    private zzhp() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // No fields exist, so the z0_2 gets null instead of an entry array.
            return new z0_2(zzb, "", null);
        }
        if (i == 3) {
            return new zzhp();
        }
        if (i == 4) {
            return new zzho(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
