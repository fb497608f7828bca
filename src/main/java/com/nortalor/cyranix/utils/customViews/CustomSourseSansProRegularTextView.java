/*
 * Text view that uses roboto_regular.ttf from the app's assets when constructed outside the layout
 * editor. Both constructors call one helper after super; it loads the font only while the
 * application object's d field is null, stores it there, and applies the cached instance, so
 * repeated inflation across screens does not reread the asset.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nortalor.cyranix.CyraNixApp;

public class CustomSourseSansProRegularTextView extends AppCompatTextView {

    public CustomSourseSansProRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    public CustomSourseSansProRegularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
        // Skipped in the layout editor, where the context is not a CyraNixApp and the cast would
        // fail.
        if (!isInEditMode()) {
            CyraNixApp app = ((CyraNixApp) context.getApplicationContext());
            if (app.d == null) {
                app.d = Typeface.createFromAsset(app.getAssets(), "roboto_regular.ttf");
            }
            setTypeface(app.d);
        }
    }
}
