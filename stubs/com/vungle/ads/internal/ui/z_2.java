/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.vungle.ads.internal.ui;

public class z_2 {
    public static void a(com.vungle.ads.internal.ui.view.o_2 target, String url, webview.WebViewSupport support, z_2 client, android.webkit.WebView webView) { }
}
