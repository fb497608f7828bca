/*
 * Message type with no fields of its own. f passes null instead of an object array to z0_2 and
 * otherwise follows the same code table, building a zzfd for code 5.
 */
package com.google.android.gms.internal.consent_sdk;

public final class zzfe extends zzqm implements zzrr {
    private static final zzfe zzb;

    private zzfe() {
    }

    static {
        zzfe instance = new zzfe();
        zzb = instance;
        zzqm.n(zzfe.class, instance);
    }

    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new z0_2(zzb, "", null);
            case 3:
                return new zzfe();
            case 4:
                return new zzfd(zzb);
            case 5:
                return zzb;
            default:
                // Any unhandled code, code 2 included, ends in a NullPointerException from throw
                // null.
                throw null;
        }
    }
}
