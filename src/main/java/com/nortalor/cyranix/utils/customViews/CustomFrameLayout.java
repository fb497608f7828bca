package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose public flag a tells whether it is attached to a window, so animations that end
 * after the dialog has closed can skip their next step.
 */
public class CustomFrameLayout extends FrameLayout {
    public boolean a;

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimating(boolean animating) {
        a = animating;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        a = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        a = false;
        super.onDetachedFromWindow();
    }
}
