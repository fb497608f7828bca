/*
 * Message nesting a field-free zzio in zze and a zzhl in zzf under bitmask zzd; f() gives new
 * instances, zzim builders or the registered default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzip extends zzqm implements zzrr {
    private static final zzip zzb;
    private int zzd;
    private zzio zze;
    private zzhl zzf;

    static {
        zzip generatedMessage = new zzip();
        zzb = generatedMessage;
        zzqm.n(zzip.class, generatedMessage);
    }

    /**
     * Private, so instances come only from the static block and case 3 of f.
     */
    private zzip() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // Three entries, one for each of the three instance fields.
            return new z0_2(zzb, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new zzip();
        }
        if (i == 4) {
            return new zzim(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
