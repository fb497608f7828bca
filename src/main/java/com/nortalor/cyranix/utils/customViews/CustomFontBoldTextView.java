/*
 * Text view that shows montserrat_bold.ttf from the app's assets when built outside the layout
 * editor. The helper reads the asset only while the application object's b field is null, stores
 * the resulting Typeface there, and later instances reuse that cached object instead of loading
 * the font again.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nortalor.cyranix.CyraNixApp;

public class CustomFontBoldTextView extends AppCompatTextView {

    public CustomFontBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    public CustomFontBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
        // Skipped in the layout editor, where the context is not a CyraNixApp.
        if (!isInEditMode()) {
            CyraNixApp app = (CyraNixApp) context.getApplicationContext();
            if (app.b == null) {
                app.b = Typeface.createFromAsset(app.getAssets(), "montserrat_bold.ttf");
            }
            setTypeface(app.b);
        }
    }
}
