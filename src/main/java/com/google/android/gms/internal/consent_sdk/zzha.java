/*
 * Message with one string field zze whose presence is bit 1 of zzd; a single default instance
 * built at class load backs o(), f() and the zzqm.n registration.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzha extends zzqm implements zzrr {
    private static final zzha zzb;
    private int zzd;
    private String zze = "";

    public static zzgz o() {
        return (zzgz) zzb.i();
    }

    static {
        zzha generatedMessage = new zzha();
        zzb = generatedMessage;
        zzqm.n(zzha.class, generatedMessage);
    }

    private zzha() {
    }

    @Override
    public final Object f(int method) {
        // Cases of method minus one: 0 gives byte 1, 2 a z0_2, 3 a new instance, 4 a zzgz, 5 the
        // default; 1 and any other value hit throw null, a NullPointerException.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new z0_2(zzb, "", new Object[]{"", ""});
        }
        if (i == 3) {
            return new zzha();
        }
        if (i == 4) {
            return new zzgz(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }

    public static void p(zzha resetMessage) {
        // Bit 1 is set even though zze ends at its initial value, so only zzd records that p ran.
        resetMessage.zzd |= 1;
        resetMessage.zze = "";
    }
}
