/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package com.google.android.gms.internal.firebase_auth_api;

public interface e5_2 {
    Object zza_4(String value) throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException;
}
