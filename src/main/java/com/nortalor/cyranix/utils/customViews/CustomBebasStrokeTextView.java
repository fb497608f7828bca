/*
 * Gives the outline base view the bison_bold.ttf typeface, built from assets once and kept on the
 * application object for reuse.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.nortalor.cyranix.CyraNixApp;

/**
 * An outlined text view in Bebas (bison_bold.ttf, shared with CustomFontTextViewBebbas).
 */
public class CustomBebasStrokeTextView extends CustomFontTextViewStroke {
    public CustomBebasStrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The base constructor calls this, so it runs before any subclass field would be set.
     */
    @Override
    protected Typeface getCustomTypeface(CyraNixApp app) {
        if (app.c == null) {
            app.c = Typeface.createFromAsset(app.getAssets(), "bison_bold.ttf");
        }
        return app.c;
    }
}
