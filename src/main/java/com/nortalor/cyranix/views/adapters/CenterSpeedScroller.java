/*
 * Smooth scroller whose time per pixel is the adapter's scrollSpeed divided by screen density, so
 * it covers the same physical distance in the same time on any screen.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

class CenterSpeedScroller extends LinearSmoothScroller {
    public final MultiplayerBetAmountAdapter adapter;
    public CenterSpeedScroller(MultiplayerBetAmountAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        float densityDpi = displayMetrics.densityDpi;
        float value = adapter.scrollSpeed;
        // With scrollSpeed 300 at 480 dpi this gives 0.625 ms per pixel.
        return  value / (densityDpi * 1f);
    }
}
