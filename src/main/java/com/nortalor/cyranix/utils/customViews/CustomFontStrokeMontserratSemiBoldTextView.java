/*
 * Gives the outline base view the montserrat_semibold.ttf typeface, which the base constructor
 * asks for once per view outside the layout editor.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.nortalor.cyranix.CyraNixApp;

/**
 * An outlined text view in Montserrat semibold (shared with CustomFontTextViewMonteserratSemiBold).
 */
public class CustomFontStrokeMontserratSemiBoldTextView extends CustomFontTextViewStroke {
    public CustomFontStrokeMontserratSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Typeface getCustomTypeface(CyraNixApp app) {
        // Only the first call reads the asset, and later calls reuse the Typeface stored in field
        // g.
        if (app.g == null) {
            app.g = Typeface.createFromAsset(app.getAssets(), "montserrat_semibold.ttf");
        }
        return app.g;
    }
}
