package com.nortalor.cyranix.utils.customViews;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.nortalor.cyranix.CyraNixApp;

/**
 * A text view whose letters get a dark outline: the text is drawn once stroked in the outline
 * colour, then filled in its own colour. The subclasses only pick another typeface.
 */
public class CustomFontTextViewStroke extends AppCompatTextView {

    public int strokeColor = Color.BLACK;
    public float strokeWidth;
    private boolean drawingStroke;

    public CustomFontTextViewStroke(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 2 * context.getResources().getDisplayMetrics().density;
        if (!isInEditMode()) {
            setTypeface(getCustomTypeface((CyraNixApp) context.getApplicationContext()));
        }
    }

    /**
     * The typeface this view shows; the default one here.
     */
    protected Typeface getCustomTypeface(CyraNixApp app) {
        return app.c();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        ColorStateList textColors = getTextColors();
        Paint paint = getPaint();
        drawingStroke = true;
        setTextColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
        super.onDraw(canvas);
        setTextColor(textColors);
        paint.setStyle(Paint.Style.FILL);
        drawingStroke = false;
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        // The colour swaps in onDraw would otherwise ask for another frame each time.
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
