/*
 * Gives the outline base view the montserrat_bold.ttf typeface, loaded from assets only while the
 * application's field b is still null.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.nortalor.cyranix.CyraNixApp;

/**
 * An outlined text view in Montserrat bold (shared with CustomFontBoldTextView).
 */
public class CustomFontBoldStrokeTextView extends CustomFontTextViewStroke {
    public CustomFontBoldStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Typeface getCustomTypeface(CyraNixApp app) {
        // The first such view loads the font, and each later one returns the stored instance.
        if (app.b == null) {
            app.b = Typeface.createFromAsset(app.getAssets(), "montserrat_bold.ttf");
        }
        return app.b;
    }
}
