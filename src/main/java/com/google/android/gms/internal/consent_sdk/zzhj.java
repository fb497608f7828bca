/*
 * Message holding one untyped value zze and an int zzd starting at 0; its z0_2 array names zzhi
 * and zzhg, and case 4 of f() builds a zzhe around the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhj extends zzqm implements zzrr {
    private static final zzhj zzb;
    /**
     * No method of this class writes zzd or zze after construction.
     */
    private int zzd = 0;
    private Object zze;

    static {
        zzhj generatedMessage = new zzhj();
        zzb = generatedMessage;
        zzqm.n(zzhj.class, generatedMessage);
    }

    private zzhj() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // zzhi and zzhg, both field-free messages, are the classes passed here.
            return new z0_2(zzb, "", new Object[]{"", "", zzhi.class, zzhg.class});
        }
        if (i == 3) {
            return new zzhj();
        }
        if (i == 4) {
            return new zzhe(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
