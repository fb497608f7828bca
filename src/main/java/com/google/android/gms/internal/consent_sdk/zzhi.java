/*
 * Field-free message whose one default instance, created and registered during class load, is what
 * f() returns in case 5 and wraps in a zzhh in case 4.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhi extends zzqm implements zzrr {
    private static final zzhi zzb;

    static {
        zzhi generatedMessage = new zzhi();
        zzb = generatedMessage;
        zzqm.n(zzhi.class, generatedMessage);
    }

    private zzhi() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // Unlike classes with fields, the z0_2 here gets null rather than an entry array.
            return new z0_2(zzb, "", null);
        }
        if (i == 3) {
            return new zzhi();
        }
        if (i == 4) {
            return new zzhh(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
