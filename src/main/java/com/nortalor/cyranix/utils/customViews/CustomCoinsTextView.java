/*
 * Text view that takes its typeface from the application object's a() method when constructed
 * outside the layout editor. Both constructors defer to one private helper after super has set the
 * view up from its XML attributes.
 */
package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.nortalor.cyranix.CyraNixApp;

public class CustomCoinsTextView extends AppCompatTextView {

    public CustomCoinsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    public CustomCoinsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
        // Skipped in the layout editor, where the context cannot be cast to CyraNixApp.
        if (!isInEditMode()) {
            CyraNixApp app = (CyraNixApp) context.getApplicationContext();
            setTypeface(app.a());
        }
        if (!isInEditMode()) {
            // If the cast or app.a() throws here, the error is logged and setTypeface(null) leaves
            // the view on the default typeface instead of failing the constructor.
            try {
                CyraNixApp app = (CyraNixApp) context.getApplicationContext();
                setTypeface(app.a());
            } catch (Exception e) {
                Log.e("TAG", "Error setting custom typeface", e);
                setTypeface(null);
            }
        }
    }
}
