/*
 * Empty message type whose default instance, made at load and registered through zzqm.n, is
 * returned by case 5 of f() and wrapped in a zzhs by case 4.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzht extends zzqm implements zzrr {
    private static final zzht zzb;

    static {
        zzht generatedMessage = new zzht();
        zzb = generatedMessage;
        zzqm.n(zzht.class, generatedMessage);
    }

    private zzht() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // The z0_2 is given null because this class declares no fields.
            return new z0_2(zzb, "", null);
        }
        if (i == 3) {
            return new zzht();
        }
        if (i == 4) {
            return new zzhs(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
