/*
 * Message holding a nested zzhj in zze, a long zzf and a bitmask zzd; this class never writes
 * them, and f() yields new instances, zzhd builders or the default registered at load.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhl extends zzqm implements zzrr {
    private static final zzhl zzb;
    private int zzd;
    private zzhj zze;
    private long zzf;

    static {
        zzhl generatedMessage = new zzhl();
        zzb = generatedMessage;
        zzqm.n(zzhl.class, generatedMessage);
    }

    /**
     * Being private, this constructor runs only from the static block and from case 3 of f.
     */
    private zzhl() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new z0_2(zzb, "", new Object[]{"", "", ""});
        }
        if (i == 3) {
            return new zzhl();
        }
        if (i == 4) {
            return new zzhd(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }
}
