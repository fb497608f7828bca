package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.nortalor.cyranix.CyraNixApp;

/**
 * An outlined text view in the display typeface of the coin counts.
 */
public class CustomJusticeLeagueStrokeTextView extends CustomFontTextViewStroke {
    public CustomJusticeLeagueStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Typeface getCustomTypeface(CyraNixApp app) {
        return app.a();
    }
}
