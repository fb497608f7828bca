/*
 * Text view that uses the Montserrat-Black_0.ttf asset font, applied right after construction
 * except in the layout editor. The helper caches the loaded Typeface in the application object's f
 * field, creating it only when that field is still null, so the asset is read while the field is
 * empty and later instances reuse the stored font.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nortalor.cyranix.CyraNixApp;

public class CustomFontTextViewMonteserratBlack extends AppCompatTextView {
    public CustomFontTextViewMonteserratBlack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    public CustomFontTextViewMonteserratBlack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
        // Skipped in the layout editor, where the context is not a CyraNixApp.
        if (!isInEditMode()) {
            CyraNixApp app = (CyraNixApp) context.getApplicationContext();
            if (app.f == null) {
                app.f = Typeface.createFromAsset(app.getAssets(),
                        "Montserrat-Black_0.ttf");
            }
            setTypeface(app.f);
        }

    }
}
