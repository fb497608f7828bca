/*
 * Shows a web page in a dialog fragment. onCreate picks the dialog style, and onCreateView
 * inflates the layout, sets up the WebView, gives its progress bar to the page and chrome clients,
 * and posts a task to the WebView. onStart then stretches the window to fill the screen. The
 * public webView field is set in onCreateView and destroyed and nulled in onDestroyView, so
 * callers must check it for null.
 */
package com.nortalor.cyranix.views.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;

public class CustomWebUrlDialog extends DialogFragment {

    public WebView webView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_MaxWidth);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Dialog mDialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and its window may also
        // be null. Window features must be requested before content is added, so this runs before
        // inflation.
        if (null != mDialog && null != mDialog.getWindow()) {
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setDimAmount(0.75f);
        }
        View view = inflater.inflate(R.layout.dialog_custom_web_url, container, false);
        webView = view.findViewById(R.id.webView);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        if (null != webView) {
            try {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                final WebSettings mWebSettings = webView.getSettings();
                mWebSettings.setJavaScriptEnabled(true);
                // An HTTPS page may not load HTTP subresources.
                mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
                mWebSettings.setDomStorageEnabled(true);
                mWebSettings.setCacheMode(2);
                webView.setWebViewClient(new WebPageProgressClient(progressBar));
                webView.setWebChromeClient(new WebProgressChromeClient(progressBar));
                // Posting puts the task on the view's message queue, so it runs after onCreateView
                // has returned and the view is attached.
                webView.post(new DialogActionTask(1, this, progressBar));
            } catch (Exception ignore) {
                CommonUtil.logException(ignore);
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }

        // This lookup has no null check, so the layout must contain this button or this line
        // throws.
        view.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new DialogClickListener(this, 4));

        return view;
    }

    @Override
    public final void onDestroyView() {
        if (null != webView) {
            try {
                // Blanking and stopping the page halts any running scripts. The view is detached
                // from its parent before destroy(), because a WebView should be out of the
                // hierarchy when destroyed.
                webView.loadUrl("about:blank");
                webView.stopLoading();
                webView.clearHistory();
                webView.clearCache(true);
                webView.removeAllViews();
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                webView.destroy();
            } catch (Exception ignore) {
                CommonUtil.logException(ignore);
            } finally {
                // The field is nulled in finally even if teardown throws, so a repeated call skips
                // the teardown.
                webView = null;
            }
        }
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            final Dialog dialog = getDialog();
            if (null != dialog && null != dialog.getWindow()) {
                // The changed params only take effect once they are passed back through
                // setAttributes.
                final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                if (null != params) {
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setAttributes(params);
                }
            }
        } catch (Exception ignore) {
            CommonUtil.logException(ignore);
        }
    }
}
