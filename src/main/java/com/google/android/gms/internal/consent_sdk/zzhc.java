/*
 * Request message with five singly set sub-values whose presence bits 1, 2, 4, 8 and 16 live in
 * zzd, plus a string list zzj that has no bit; the static setters write into an instance passed
 * in, and o() supplies a zzgu built from the default.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzhc extends zzqm implements zzrr {
    private static final zzhc zzb;
    private int zzd;
    private zzgy zze;
    private zzgw zzh;
    private zzgt zzi;
    private zzha zzg;
    private String zzf = "";
    /**
     * Starts as y0_2.e; p replaces it before its first add whenever zzc() on the current list
     * returns false.
     */
    private zzqr zzj = y0_2.e;

    public static zzgu o() {
        return (zzgu) zzb.i();
    }

    static {
        zzhc generatedMessage = new zzhc();
        zzb = generatedMessage;
        zzqm.n(zzhc.class, generatedMessage);
    }

    private zzhc() {
    }

    @Override
    public final Object f(int method) {
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new z0_2(zzb, "", new Object[]{"", "", "", "", "", "", ""});
        }
        if (i == 3) {
            return new zzhc();
        }
        if (i == 4) {
            return new zzgu(zzb);
        }
        if (i != 5) {
            throw null;
        }
        return zzb;
    }

    public static void p(zzhc configRequest, String str) {
        // getClass() throws NullPointerException for a null str before zzj is touched, so a null
        // never reaches the list.
        str.getClass();
        zzqr protoList = configRequest.zzj;
        // When zzc() is false the list is swapped for zzd(size + size) and the add goes to that
        // result, read back from the field; with 3 elements zzd gets 6, with an empty list it gets
        // 0.
        if (!protoList.zzc()) {
            int size = protoList.size();
            configRequest.zzj = protoList.zzd(size + size);
        }
        configRequest.zzj.add(str);
    }

    public static void q(zzhc configRequest, String str) {
        // q sets its bit before storing str, while r, s, t and u store first; none of these four
        // setters or q repeat p's null check.
        configRequest.zzd |= 2;
        configRequest.zzf = str;
    }

    public static void r(zzhc configRequest, zzgt consentAppInfo) {
        // Bit per field: zzi 16 here, zzh 8 in s, zze 1 in t, zzg 4 in u.
        configRequest.zzi = consentAppInfo;
        configRequest.zzd |= 16;
    }

    public static void s(zzhc configRequest, zzgw consentDeviceInfo) {
        configRequest.zzh = consentDeviceInfo;
        configRequest.zzd |= 8;
    }

    public static void t(zzhc configRequest, zzgy consentEventInfo) {
        configRequest.zze = consentEventInfo;
        configRequest.zzd |= 1;
    }

    public static void u(zzhc configRequest, zzha resetMessage) {
        configRequest.zzg = resetMessage;
        configRequest.zzd |= 4;
    }
}
