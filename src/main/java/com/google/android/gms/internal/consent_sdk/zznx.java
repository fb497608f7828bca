/*
 * Keeps a single default instance, registered through zzqm.n, with an int field and a String
 * field. f(int) dispatches on a code to return that default, a fresh instance, a zznw over the
 * default or a z0_2.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zznx extends zzqm implements zzrr {
    private static final zznx zzb = new zznx();
    private int zzd;
    private String zze = "";

    static {
        zzqm.n(zznx.class, zzb);
    }

    /**
     * Private, so code outside this class gets new instances through f(4).
     */
    private zznx() {}

    // Returns the object requested by the given method code.
    @Override
    public final Object f(int i) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new z0_2(zzb, "", new Object[]{"", ""});
            case 4:
                return new zznx();
            case 5:
                return new zznw(zzb);
            case 6:
                return zzb;
            default:
                throw null;
        }
    }
}
