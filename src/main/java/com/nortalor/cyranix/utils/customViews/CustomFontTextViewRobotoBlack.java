/*
 * Text view that applies Montserrat-Black_0.ttf from assets outside the layout editor, through a
 * helper both constructors call after super. The loaded Typeface lives in the application object's
 * i field, shared with CustomFontTextViewMonteserratBold, so it is created from the asset only
 * when neither class has filled it yet and reused afterwards.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nortalor.cyranix.CyraNixApp;

public class CustomFontTextViewRobotoBlack extends AppCompatTextView {
    public CustomFontTextViewRobotoBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
        // Skipped in the layout editor, where the context is not a CyraNixApp.
        if (!isInEditMode()) {
            CyraNixApp app = (CyraNixApp) context.getApplicationContext();
            if (app.i == null) {
                app.i = Typeface.createFromAsset(app.getAssets(),
                        "Montserrat-Black_0.ttf");
            }
            setTypeface(app.i);
        }
    }

    public CustomFontTextViewRobotoBlack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context);
    }

}
