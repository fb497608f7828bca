/*
 * A wheel adapter that reports zero items. Its item view method reuses the cached view as a
 * TextView or builds a new one, centres it and styles it with the application's semibold typeface
 * before the throw.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalor.cyranix.CyraNixApp;

public class DailyWheelAdapter extends AbstractWheelAdapter
{
    public DailyWheelAdapter() {
    }

    @Override
    public int getItemsCount() {
        return 0;
    }

    @Override
    public View getItemView(int index, View cachedView, LinearLayout parent) {

        TextView text;
        // A cached view is cast to TextView, so only views this method created should be passed
        // back.
        if (cachedView != null) {
            text = (TextView) cachedView;
        } else {
            text = new TextView(parent.getContext());
        }
        text.setLayoutParams(null);
        text.setGravity(Gravity.CENTER);

        Context context = parent.getContext();
        // The application context must be a CyraNixApp, or this cast throws.
        Typeface typeface=((CyraNixApp)context.getApplicationContext()).getSemiboldTypeface();
        text.setTypeface(typeface);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, 0.0f);
        text.setTextColor(0);

        // Always throws a NullPointerException.
        throw null;
    }

}
