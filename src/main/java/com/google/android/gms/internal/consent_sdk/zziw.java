/*
 * Message nesting a zziu in zze and a zziq in zzf under bitmask zzd; zziw.class is one of the
 * classes zzif lists, and f() returns new instances, zzih builders or the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zziw extends zzqm implements zzrr {
    private static final zziw zzb;
    private int zzd;
    private zziu zze;
    private zziq zzf;

    static {
        zziw generatedMessage = new zziw();
        zzb = generatedMessage;
        zzqm.n(zziw.class, generatedMessage);
    }

    private zziw() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // Three entries match zzd, zze and zzf.
            return new z0_2(zzb, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new zziw();
        }
        if (i == 4) {
            return new zzih(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
