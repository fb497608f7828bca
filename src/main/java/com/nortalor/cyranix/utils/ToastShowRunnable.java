/*
 * Runnable that does one of two things depending on kind: kind 0 shows a FontCache.CustomToast's
 * toast, and any other kind runs the emphasis animation on an ImageView.
 */
package com.nortalor.cyranix.utils;

import android.widget.ImageView;

import com.nortalor.cyranix.rdb.util.CommonUtil;

public final class ToastShowRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ToastShowRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // FontCache.CustomToast: show its toast
            case 0:
                // The target must match the kind; a mismatched target throws ClassCastException
                // here, outside the try.
                FontCache.CustomToast ctoast = (FontCache.CustomToast) target;
                try {
                    // An exception from show is logged and not rethrown, so the runnable still
                    // returns normally.
                    ctoast.toast.show();
                } catch (Exception e) {
                    CommonUtil.logException(e);
                }
                break;
            // Any other kind: the target is an ImageView to animate
            default:
                Utilities.runEmphasisAnimation((ImageView) target);
                break;
        }
    }
}
