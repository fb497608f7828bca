/*
 * Text view rendered in montserrat_semibold.ttf from the app's assets when built outside the
 * layout editor. Each constructor lets super apply the XML attributes, then calls the helper,
 * which creates the Typeface only while the application object's g field is null and stores it
 * there, so instances after the first reuse the same loaded font.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nortalor.cyranix.CyraNixApp;

public class CustomFontTextViewMonteserratSemiBold extends AppCompatTextView {
    public CustomFontTextViewMonteserratSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    public CustomFontTextViewMonteserratSemiBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
        // Skipped in the layout editor, where the context is not a CyraNixApp and the cast would
        // fail.
        if (!isInEditMode()) {
            CyraNixApp app = (CyraNixApp) context.getApplicationContext();
            if (app.g == null) {
                app.g = Typeface.createFromAsset(app.getAssets(),
                        "montserrat_semibold.ttf");
            }
            setTypeface(app.g);
        }
    }
}
