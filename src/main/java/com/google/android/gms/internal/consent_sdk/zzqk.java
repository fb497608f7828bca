/*
 * Abstract zzqm subclass whose instances each hold a final j0_2 field set to j0_2.d.
 */
package com.google.android.gms.internal.consent_sdk;

public abstract class zzqk extends zzqm implements zzrr {
    protected final j0_2 zzb = j0_2.d;
}
