/*
 * Fans WebView page events out to a set of registered listeners, and hooks into a WebView by
 * replacing its client with a wrapper. The constructor stores the view through
 * FriendResolveCallback and installs the wrapper. It then creates a RewardedAdCallback around the
 * dispatcher and prepares the view with WebViewClientHelper if the view still exists. Each
 * dispatch method copies the listener set and forwards the event to every non-null listener in the
 * copy.
 */
package app.dispatch4;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class WebViewEventDispatcher implements WebViewEventListener {

    public static final WeakHashMap instanceRegistry;
    public final FriendResolveCallback viewHolder;
    /**
     * These listeners receive every forwarded event. Because dispatch methods iterate over a copy,
     * the set can change during a callback.
     */
    public final HashSet listeners = new HashSet();
    public final String sessionId;

    static {
        StringFog.decrypt("", "");
        instanceRegistry = new WeakHashMap();
    }

    public WebViewEventDispatcher(WebView webView, String sessionId) {
        this.sessionId = sessionId;

        // The view is read back later through webViewRef.get(), so every later step has to handle
        // the view being gone.
        viewHolder = new FriendResolveCallback(webView);

        // This must come after viewHolder is assigned, because installWebViewClient reads the view
        // from it.
        installWebViewClient();

        new RewardedAdCallback(this);

        // If the view is already gone, preparation is skipped; an exception from prepare is logged
        // rather than thrown out of the constructor.
        WebView w = (WebView) viewHolder.webViewRef.get();
        if (w != null) {
        	try {
        		WebViewClientHelper.prepare(w);
            } catch (Exception e) {
                ClaimResultCallback.logError(FriendResolveCallback.logTag, StringFog.decrypt("", ""), e, false);
            }
        }
    }

    @Override
    public final void dispatchPageStarted(WebView view, String url, boolean isReload) {
        // Iterating over a copy avoids ConcurrentModificationException if a listener adds or
        // removes listeners while it is being called; such changes apply from the next event.
        HashSet ref = new HashSet(listeners);
        Iterator it = ref.iterator();
        while (it.hasNext()) {
            WebViewEventListener l = (WebViewEventListener) it.next();
            // Null entries, which a HashSet allows, are skipped.
            if (l != null) {
                l.dispatchPageStarted(view, url, isReload);
            }
        }
    }

    @Override
    public final void dispatchPageFinished(WebView view) {
        HashSet ref = new HashSet(listeners);
        Iterator it = ref.iterator();
        while (it.hasNext()) {
            WebViewEventListener l = (WebViewEventListener) it.next();
            if (l != null) {
                l.dispatchPageFinished(view);
            }
        }
    }

    @Override
    public final void dispatchReceivedError(WebView view, String errorDescription, String failingUrl) {
        HashSet ref = new HashSet(listeners);
        Iterator it = ref.iterator();
        while (it.hasNext()) {
            WebViewEventListener l = (WebViewEventListener) it.next();
            if (l != null) {
                l.dispatchReceivedError(view, errorDescription, failingUrl);
            }
        }
    }

    @Override
    public final void dispatchUrlChanged(WebView view, String url) {
        HashSet ref = new HashSet(listeners);
        Iterator it = ref.iterator();
        while (it.hasNext()) {
            WebViewEventListener l = (WebViewEventListener) it.next();
            if (l != null) {
                l.dispatchUrlChanged(view, url);
            }
        }
    }

    // Wraps the WebView's current client so that its events also reach this dispatcher.
    public final void installWebViewClient() {
        // The bridge is built around this dispatcher and given to the wrapper along with the
        // client the view already had.
        WebViewEventBridge bridge = new WebViewEventBridge(this);

        FriendResolveCallback holder = viewHolder;
        boolean b = false;
        WebView ref1 = (WebView)holder.webViewRef.get();
        if(ref1 != null) {
            try {
                WebViewClient client = WebViewClientHelper.getClient(ref1);
                ActionClickListener wrapper = new ActionClickListener(client, bridge);
                // Only a weak reference to the wrapper is kept here; the WebView holds it as its
                // client after setWebViewClient.
                holder.clientRef = new WeakReference(wrapper);
                ref1.setWebViewClient(wrapper);
                b = true;
            } catch (Exception e) {
                ClaimResultCallback.logError(FriendResolveCallback.logTag, StringFog.decrypt("", ""), e, false);
            }
        }

        // This records false when the view was already gone or wrapping threw, and true only after
        // setWebViewClient returns normally.
        holder.clientInstalled = b;
    }
}
