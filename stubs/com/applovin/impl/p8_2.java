/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl;

public class p8_2 {
    public static void e(android.webkit.WebView webView, boolean flag) { }
}
