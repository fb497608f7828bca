/*
 * Message wrapping one nested zzht in zze with a bitmask zzd; f() creates instances, zzhr builders
 * from the default, or the default itself.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhu extends zzqm implements zzrr {
    private static final zzhu zzb;
    private int zzd;
    private zzht zze;

    static {
        zzhu generatedMessage = new zzhu();
        zzb = generatedMessage;
        zzqm.n(zzhu.class, generatedMessage);
    }

    private zzhu() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // Two entries are passed for this class's two fields.
            return new z0_2(zzb, "", new Object[]{"", ""});
        }
        if (i == 3) {
            return new zzhu();
        }
        if (i == 4) {
            return new zzhr(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
