package com.nortalor.cyranix.voiceChat.utill;

import android.content.Context;
import android.widget.ImageView;

import com.nortalor.cyranix.utils.Utilities;

/**
 * Image helper of the voice-chat screens; it loads through Utilities.
 */
public final class UiUtil {
    private UiUtil() {
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        Utilities.loadImage(context, resId, imageView);
    }
}
