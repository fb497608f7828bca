/*
 * FontCache is a lazily created singleton that only owns a raw SimpleArrayMap. Its nested
 * CustomToast is a second lazy singleton. On first use it builds one Toast with a custom layout,
 * anchored top-center with a dimension-based offset, and keeps the layout's text view through a
 * WeakReference. showMessage stores the text and calls show. show drops calls that come within
 * 1500 ms of the last accepted one, cancels the current toast, sets the text and posts
 * ToastShowRunnable to the main looper.
 */
package com.nortalor.cyranix.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.SimpleArrayMap;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nortalor.cyranix.CyraNixApp;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;

import java.lang.ref.WeakReference;

/**
 * Holds a singleton and a SimpleArrayMap built with capacity 8 in the constructor.
 */
public class FontCache {

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    public static FontCache instance;
    /**
     * Raw-typed map with an initial capacity of 8. It is final, so the same map lives as long as
     * the singleton.
     */
    public final SimpleArrayMap toastCache;


    public FontCache() {
        toastCache = new SimpleArrayMap(8);
    }

    public static FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache();
        }
        return instance;
    }

    public static class CustomToast {
        public static CustomToast instance;
        /**
         * Wall-clock ms of the last accepted show call. It starts at 0, so the first call always
         * passes the 1500 ms check.
         */
        public long lastShowTime;
        public Toast toast;
        public WeakReference textView;
        public String message;

        /**
         * If CyraNixApp.appContext is null on the first call, the instance keeps a null toast
         * and textView for good, since it is never rebuilt, and show() then does nothing.
         */
        public static CustomToast getInstance() {
            if (instance == null) {
                Context context = CyraNixApp.appContext;
                instance = new CustomToast();
                instance.lastShowTime = 0L;
                if (context != null) {
                    try {
                        // getDimension returns pixels as a float, and the cast truncates it, for
                        // example 24.7 becomes 24. The result is the y offset from the top edge.
                        int margin = (int) (context.getResources().getDimension(R.dimen.margin_match_players));
                        instance.toast = new Toast(context);
                        instance.toast.setDuration(Toast.LENGTH_SHORT);
                        instance.toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, margin);

                        // Inflated with a null root, so the view is not attached to any parent
                        // here.
                        View view = LayoutInflater.from(context).inflate(R.layout.toast_item, null);
                        TextView textView = view.findViewById(R.id.text_toast);
                        instance.textView = new WeakReference<>(textView);
                        FirebaseCrashlytics.getInstance().log("Toast view created.");

                        try {
                            if (view.getParent() != null) {
                                ((ViewGroup) view.getParent()).removeView(view);
                                FirebaseCrashlytics.getInstance().log("Toast view has parent, removing it.");
                            }
                        } catch (Exception e) {
                            CommonUtil.logException(e);
                        }
                        FirebaseCrashlytics.getInstance().log("Toast view set to toast.");
                        instance.toast.setView(view);
                    } catch (Exception e) {
                        CommonUtil.logException(e);
                    }
                }
            }
            return instance;
        }

        /**
         * synchronized so the throttle check and the lastShowTime update happen as one step for
         * concurrent callers on this instance.
         */
        public final synchronized void show() {
            try {
                long currentTime = System.currentTimeMillis();
                // Example: accepted at 10,000 ms, a call at 11,200 ms is dropped (1200 < 1500),
                // and a call at 11,600 ms is accepted.
                if (currentTime - lastShowTime < 1500) {
                    return;
                }

                // Updated before the null checks, so a call that finds no toast or no text view
                // still starts a new 1500 ms window.
                lastShowTime = currentTime;
                // Cancelling first makes the new text replace the visible toast instead of waiting
                // behind it.
                if (toast != null)
                    toast.cancel();

                // If the text view has been garbage collected, get() returns null and nothing is
                // shown.
                TextView textView = this.textView == null ? null : (TextView) this.textView.get();
                if (toast != null && textView != null) {
                    textView.setText(message);
                    // show may run on any thread; only this posted runnable runs on the main
                    // looper.
                    new Handler(Looper.getMainLooper())
                            .post(new ToastShowRunnable(this, 0));
                }
            } catch (Exception e) {
                CommonUtil.logException(e);
            }
        }

        public final void showMessage(String message) {
            // Stored before show, so a throttled call still leaves its text in the field for the
            // next accepted show.
            this.message = message;
            show();
        }
    }
}
