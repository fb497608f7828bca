/*
 * Message nesting a zzhx in zze and a zzia in zzf, with bitmask zzd; f() yields fresh instances,
 * zzhm builders or the default made at class load.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzic extends zzqm implements zzrr {
    private static final zzic zzb;
    private int zzd;
    private zzhx zze;
    private zzia zzf;

    static {
        zzic generatedMessage = new zzic();
        zzb = generatedMessage;
        zzqm.n(zzic.class, generatedMessage);
    }

    private zzic() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // Three entries cover zzd, zze and zzf here.
            return new z0_2(zzb, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new zzic();
        }
        if (i == 4) {
            return new zzhm(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
