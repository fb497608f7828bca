/*
 * Text view using the Molot.otf asset font outside the layout editor. Both constructors call one
 * helper that, while the application object's e field is still null, creates the Typeface and
 * stores it there, so later instances skip the asset read and share one object.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nortalor.cyranix.CyraNixApp;

public class CustomFontTextViewMolot extends AppCompatTextView {
    public CustomFontTextViewMolot(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    public CustomFontTextViewMolot(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
        // Skipped in the layout editor, where the context is not a CyraNixApp.
        if (!isInEditMode()) {
            CyraNixApp app = (CyraNixApp) context.getApplicationContext();
            if (app.e == null) {
                app.e = Typeface.createFromAsset(app.getAssets(),
                        "Molot.otf");
            }
            setTypeface(app.e);
        }

    }
}
