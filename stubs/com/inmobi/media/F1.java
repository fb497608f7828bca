/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class F1 {
    public static Object a(com.google.android.gms.appset.AppSetIdInfo value) { return null; }
}
