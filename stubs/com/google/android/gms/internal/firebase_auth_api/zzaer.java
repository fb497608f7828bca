/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.google.android.gms.internal.firebase_auth_api;

public interface zzaer {
    void a(com.google.android.gms.common.api.Status status);
    void b(com.google.android.gms.common.api.Status status, com.google.firebase.auth.PhoneAuthCredential credential);
    void d(zzaay result);
    void g(zzaax required);
    void h(zzaia status, zzaht enrollment);
    void k(zzaib totp);
    void l(zzaia status);
}
