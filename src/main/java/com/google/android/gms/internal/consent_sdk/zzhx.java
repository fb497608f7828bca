/*
 * Message combining a nested zzhw in zze and a field-free zzhp in zzf under bitmask zzd; f()
 * returns new instances, zzhn builders or the load-time default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhx extends zzqm implements zzrr {
    private static final zzhx zzb;
    private int zzd;
    private zzhw zze;
    private zzhp zzf;

    static {
        zzhx generatedMessage = new zzhx();
        zzb = generatedMessage;
        zzqm.n(zzhx.class, generatedMessage);
    }

    /**
     * Instances come only from the static block and case 3 of f, since this constructor is
     * private.
     */
    private zzhx() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // Three entries for this class, matching its three instance fields.
            return new z0_2(zzb, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new zzhx();
        }
        if (i == 4) {
            return new zzhn(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
