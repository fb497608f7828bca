package com.nortalor.cyranix.voiceChat.utill;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * View helpers of the voice chat package.
 */
public final class UiUtil {
    public static void loadImage(Context context, int drawable, ImageView imageView) {
        Glide.with(context).load(drawable).into(imageView);
    }
}
