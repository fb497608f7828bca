/*
 * WebChromeClient that copies the page's loading progress into the progress bar.
 */
package com.nortalor.cyranix.views.dialogs;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class WebProgressChromeClient extends WebChromeClient {
    public final ProgressBar progressBar;

    public WebProgressChromeClient(
            ProgressBar bar) {
        progressBar = bar;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        {
            if (null != this.progressBar) {
                // newProgress is a percentage from 0 to 100, so a bar with a max of 100 fills as
                // loading completes.
                this.progressBar.setProgress(newProgress);
            }
        }
    }
}
