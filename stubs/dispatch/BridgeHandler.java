/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package dispatch;

public interface BridgeHandler {
    void onShow(org.json.JSONObject data, android.view.View view, Object host);
    void onHide(org.json.JSONObject data, android.view.View view, Object host);
    void onPageLoaded(org.json.JSONObject data, android.webkit.WebView view, Object host);
    void onClick(org.json.JSONObject data, android.view.View view, Object host);
    void onPageRequest(org.json.JSONObject data, android.webkit.WebView view, BridgeCallback callback, Object host);
    void onRequest(org.json.JSONObject data, android.view.View view, BridgeCallback callback, Object host);
    void onListen(org.json.JSONObject data, android.view.View view, BridgeListener listener, Object host);
    void onDismiss(org.json.JSONObject data, android.view.View view, Object host);
}
