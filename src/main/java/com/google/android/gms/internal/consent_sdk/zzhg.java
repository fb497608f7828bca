/*
 * Message with no instance fields; its default instance is made and registered with zzqm.n at
 * load, and f() hands out new instances, zzhf builders or that default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhg extends zzqm implements zzrr {
    private static final zzhg zzb;

    static {
        zzhg generatedMessage = new zzhg();
        zzb = generatedMessage;
        zzqm.n(zzhg.class, generatedMessage);
    }

    private zzhg() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // With no fields declared, case 2 gives z0_2 null in place of an array.
            return new z0_2(zzb, "", null);
        }
        if (i == 3) {
            return new zzhg();
        }
        if (i == 4) {
            return new zzhf(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
