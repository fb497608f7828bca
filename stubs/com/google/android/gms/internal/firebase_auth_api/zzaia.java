/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.google.android.gms.internal.firebase_auth_api;

public class zzaia extends zzafi {
}
