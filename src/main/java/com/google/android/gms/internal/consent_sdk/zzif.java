/*
 * Event message whose untyped zzf can hold a zzhc set by p, alongside an int zze that starts at 0,
 * a long zzg tracked by bit 1 of zzd, and an int zzh; o() casts the default's i() result to zzid.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzif extends zzqm implements zzrr {
    private static final zzif zzb;
    private int zzd;
    /**
     * Typed Object so it can hold the zzhc that p stores; zzhc.class is also one of the classes in
     * the z0_2 array of f.
     */
    private Object zzf;
    /**
     * In this class only p changes it, setting 38 at the same moment it stores a zzhc in zzf.
     */
    private int zze = 0;
    private long zzg;
    private int zzh;

    public static zzid o() {
        return (zzid) zzb.i();
    }

    static {
        zzif generatedMessage = new zzif();
        zzb = generatedMessage;
        zzqm.n(zzif.class, generatedMessage);
    }

    private zzif() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // The array names 23 message classes, among them zziw, zzic and zzhc from this
            // package, mixed with five strings.
            return new z0_2(zzb, "", new Object[]{"", "", "", zzla.class, "", zzlz.class, zziw.class, zzfa.class, zzkc.class, zzfo.class, zzic.class, zzfh.class, zzgg.class, zzjf.class, zzjo.class, zznp.class, zzlo.class, zzok.class, "", zzoh.class, zzme.class, zzgr.class, zznb.class, zzmx.class, zzfr.class, zzoo.class, zznu.class, zzhc.class});
        }
        if (i == 3) {
            return new zzif();
        }
        if (i == 4) {
            return new zzid(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }

    public static void p(zzif eventMessage, zzhc configRequest) {
        // p leaves zzd untouched and overwrites whatever zzf held before.
        eventMessage.zzf = configRequest;
        eventMessage.zze = 38;
    }

    public static void q(zzif eventMessage, long j) {
        // Bit 1 marks zzg as set even when j is 0, its initial value.
        eventMessage.zzd |= 1;
        eventMessage.zzg = j;
    }
}
