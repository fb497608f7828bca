/*
 * Empty message whose load-time default instance feeds f(): case 5 returns it, case 4 wraps it in
 * a zzin and case 3 builds a new one.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzio extends zzqm implements zzrr {
    private static final zzio zzb;

    static {
        zzio generatedMessage = new zzio();
        zzb = generatedMessage;
        zzqm.n(zzio.class, generatedMessage);
    }

    private zzio() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // Without fields, z0_2 receives null rather than an array.
            return new z0_2(zzb, "", null);
        }
        if (i == 3) {
            return new zzio();
        }
        if (i == 4) {
            return new zzin(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
