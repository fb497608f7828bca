/*
 * Callback that takes a bitmap and passes it with the stored context, intent, title and text to
 * CommonActionHandler.showNotification.
 */
package com.nortalor.cyranix.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.nortalor.cyranix.utils.listeners.OnFunction2;

/**
 * Receives a bitmap and passes it, with the stored intent and texts, to CommonActionHandler.
 */
public final class ScreenshotShareCallback implements OnFunction2 {

    public final Context context;
    public final Intent intent;
    public final String title;
    public final String text;

    public ScreenshotShareCallback(Context context, Intent intent, String title, String text) {
        this.context = context;
        this.intent = intent;
        this.title = title;
        this.text = text;
    }

    @Override
    public final void invoke(Object o) {
        // Any value that is not a Bitmap makes this cast throw ClassCastException.
        Bitmap bitmap = (Bitmap) o;
        CommonActionHandler.INSTANCE.showNotification(context, intent, title, text, bitmap);
    }
}
