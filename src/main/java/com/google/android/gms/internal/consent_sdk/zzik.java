/*
 * Field-free message; at class load its default instance is built and registered with zzqm.n, and
 * f() returns that default, new instances or a zzij around it.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzik extends zzqm implements zzrr {
    private static final zzik zzb;

    static {
        zzik generatedMessage = new zzik();
        zzb = generatedMessage;
        zzqm.n(zzik.class, generatedMessage);
    }

    private zzik() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // Null is passed to z0_2 because there are no fields to describe.
            return new z0_2(zzb, "", null);
        }
        if (i == 3) {
            return new zzik();
        }
        if (i == 4) {
            return new zzij(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
