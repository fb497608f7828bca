package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.nortalor.cyranix.CyraNixApp;

public class CustomCoinsButton extends AppCompatButton {

    public CustomCoinsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomTypeface(context);
    }

    public CustomCoinsButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setCustomTypeface(context);
    }

    private void setCustomTypeface(Context context) {
        // Skipped in the layout editor preview, where the application context is not a
        // CyraNixApp and the cast would fail.
        if (!isInEditMode()) {
            CyraNixApp app = (CyraNixApp) context.getApplicationContext();
            setTypeface(app.a());
        }
    }
}
