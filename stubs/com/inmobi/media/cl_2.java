/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class cl_2 {
    public static void a(cl_2 target, Fk value) { }
    public static void a(cl_2 target, com.inmobi.ads.InMobiAdRequestStatus status) { }
    public static void a(cl_2 target, String value) { }
    public static void a(cl_2 target, Z1 value) { }
    public static void a(cl_2 target, com.inmobi.ads.AdMetaInfo info) { }
}
