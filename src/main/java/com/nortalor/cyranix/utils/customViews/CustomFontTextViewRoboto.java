/*
 * Text view whose constructors call a helper with an empty body, so it keeps whatever typeface its
 * XML attributes, style and theme give it, and loads no asset.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomFontTextViewRoboto extends AppCompatTextView {
    public CustomFontTextViewRoboto(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    public CustomFontTextViewRoboto(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
    }
}
