/*
 * Text view showing the bison_bold.ttf asset font, set up by one helper that both constructors
 * call after super. The helper creates the Typeface only while the application object's c field is
 * null and then reuses it; CustomBebasRegularTextView uses that same field, so whichever class is
 * inflated first does the asset load.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nortalor.cyranix.CyraNixApp;

public class CustomFontTextViewBebbas extends AppCompatTextView {
    public CustomFontTextViewBebbas(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    public CustomFontTextViewBebbas(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
        // Skipped in the layout editor, where the context is not a CyraNixApp.
        if (!isInEditMode()) {
            CyraNixApp app = (CyraNixApp) context.getApplicationContext();
            if (app.c == null) {
                app.c = Typeface.createFromAsset(app.getAssets(),
                        "bison_bold.ttf");
            }
            setTypeface(app.c);
        }


    }
}
