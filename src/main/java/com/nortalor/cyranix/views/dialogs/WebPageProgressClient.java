/*
 * WebViewClient that hides the loading progress bar once a page finishes loading.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

class WebPageProgressClient extends WebViewClient {
    public final ProgressBar progressBar;

    public WebPageProgressClient(
            ProgressBar bar) {
        progressBar = bar;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        {
            if (null != this.progressBar) {
                // GONE also removes the bar from layout, and this client never makes it visible
                // again on later page loads.
                this.progressBar.setVisibility(View.GONE);
            }
        }
    }
}
