/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package dispatch;

public class WebBridge {
    public void onShow(org.json.JSONObject data, android.webkit.WebView view, android.app.Activity activity) { }
    public void onHide(org.json.JSONObject data, android.webkit.WebView view, android.app.Activity activity) { }
    public void onPageLoaded(org.json.JSONObject data, android.webkit.WebView view, android.app.Activity activity) { }
    public void onClick(org.json.JSONObject data, android.webkit.WebView view, android.app.Activity activity) { }
    public void onPageRequest(org.json.JSONObject data, android.webkit.WebView view, BridgeCallback callback, android.app.Activity activity) { }
    public void onRequest(org.json.JSONObject data, android.webkit.WebView view, BridgeCallback callback, android.app.Activity activity) { }
    public void onListen(org.json.JSONObject data, android.webkit.WebView view, BridgeListener listener, android.app.Activity activity) { }
    public void onDismiss(org.json.JSONObject data, android.webkit.WebView view, android.app.Activity activity) { }
}
