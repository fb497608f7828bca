/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(com.vungle.ads.internal.downloader.k target, g_2 first, c_2 second, com.vungle.ads.internal.downloader.b_2 third) { }
    public static void a(java.io.File target, c_2 first, com.vungle.ads.internal.downloader.k second, g_2 third) { }
}
