/*
 * A PIN input field draws its own layout: one underline per allowed character, with each typed
 * character centred above its line. The layout comes from dp measurements that are converted once
 * in initAttributes and a count read from android:maxLength. onDraw then recomputes the slot width
 * from the view width on every pass. Both constructors run initAttributes, which also blocks the
 * text-selection action menu and puts its own click handler in front of any listener a caller
 * registers. Because the two public setters are overridden, callers cannot undo either of these.
 */
package com.nortalor.cyranix.indigg.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.nortalor.cyranix.R;

/**
 * EditText that draws one underline per PIN character.
 */
public class PinEntryEditText extends AppCompatEditText {

    // Constants
    private final static int[][] STATES = new int[][]{
            new int[]{android.R.attr.state_selected}, // selected
            new int[]{android.R.attr.state_focused}, // focused
            new int[]{-android.R.attr.state_focused} // un focused
    };
    // Stroke color of the bottom line(s) in different states
    public final int[] COLORS = new int[]{
            R.color.white,
            R.color.white,
            R.color.white
    };
    public final ColorStateList COLOR_STATE_LIST = new ColorStateList(STATES, COLORS);
    // Attributes
    public float spacing = (float) 10; // 10dp by default
    /**
     * Kept as a float so the width arithmetic in onDraw stays fractional. The default of 4 is
     * replaced from the XML attributes during construction.
     */
    public float maxLength = (float) 4; // 4 by default
    public float textBottomOffset = (float) 8; // 8dp by default
    public float normalStrokeWidth = (float) 1; // 1dp by default
    public float focusedStrokeWidth = (float) 2; // 2dp by default
    public Paint linePaint;
    /**
     * Recomputed at the start of every onDraw, so a value read between draws reflects the last
     * layout width.
     */
    public float charWidth;
    /**
     * Holds the caller's listener. setOnClickListener only stores it here, and the internal
     * handler calls it after moving the cursor.
     */
    public OnClickListener clickListener;

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * Must run only once per instance. The *= density steps scale the fields in place, so a second
     * call would scale the dp values twice.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        final float density = context.getResources().getDisplayMetrics().density;

        // Convert dp to pixels
        normalStrokeWidth *= density;
        focusedStrokeWidth *= density;

        // Property e.g. Stroke color etc
        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(normalStrokeWidth);

        // Skipped in the layout editor. All three state colors are filled with the same
        // colorBackgroundFloating value from the theme, so selected, focused and unfocused entries
        // match.
        if (!isInEditMode()) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorBackgroundFloating, typedValue, true);
            int color = typedValue.data;
            COLORS[0] = color;
            context.getTheme().resolveAttribute(R.attr.colorBackgroundFloating, typedValue, true);
            int color2 = typedValue.data;
            COLORS[1] = color2;
            context.getTheme().resolveAttribute(R.attr.colorBackgroundFloating, typedValue, true);
            int color3 = typedValue.data;
            COLORS[2] = color3;
        }


        // Remove the background
        setBackgroundResource(0);

        // Convert dp to pixels
        spacing *= density;
        textBottomOffset *= density;

        // Number of boxes comes from the maxLength attribute
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        // Because onCreateActionMode returns false, the cut/copy/paste menu never opens. super is
        // called because this class's own override throws.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });

        // Registered through super, so it becomes the view's real handler. Each tap puts the
        // cursor after the last character and then forwards to clickListener, if one is set.
        super.setOnClickListener(v -> {
            setSelection(getText().length());

            if (clickListener != null) {
                clickListener.onClick(v);
            }
        });
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Example: width 400 px, no padding, spacing 10dp at density 2 (20 px), maxLength 4. Each
        // slot is then (400 - 20*3) / 4 = 85 px. With a negative spacing, the gaps are as wide as
        // the slots: 400 / 7 ≈ 57.1 px.
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        if (spacing < 0) {
            charWidth = (availableWidth / (maxLength * 2 - 1));
        } else {
            charWidth = (availableWidth - (spacing * (maxLength - 1))) / maxLength;
        }

        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();

        // Text Width
        Editable text = getText();
        int textLength = text.length();

        // Holds the measured width of each typed character, used to centre each glyph over its
        // slot.
        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(getText(),0,textLength,textWidths);
        getPaint().setColor(Color.parseColor("#FFFFFF"));
        getPaint().setAlpha(Color.parseColor("#FFFFFF"));

        for (int i = 0; i < maxLength; i++) {
            // Marks the slot just after the typed text, which is where the next digit will go.
            // Once the text fills every slot, this is never true.
            boolean isCurrentChar = i == textLength;
            // The line under the next character to type uses the selected-state color
            if (isFocused()) {
                linePaint.setStrokeWidth(focusedStrokeWidth);
                linePaint.setColor(
                        COLOR_STATE_LIST.getColorForState(new int[]{android.R.attr.state_focused}, -1));
                if (isCurrentChar) {
                    linePaint.setColor(
                            COLOR_STATE_LIST.getColorForState(new int[]{android.R.attr.state_selected}, -1));
                }
            } else {
                linePaint.setStrokeWidth(normalStrokeWidth);
                linePaint.setColor(
                        COLOR_STATE_LIST.getColorForState(new int[]{-android.R.attr.state_focused}, -1));
            }

            // Each slot's underline runs from startX along the bottom edge inside the padding.
            // With the 85 px example, the lines start at 0, 105, 210 and 315.
            canvas.drawLine(startX, bottom, startX + charWidth, bottom, linePaint);

            if (getText().length() > i) {

                // textWidths[i] is read only when the text is longer than i, so the index exists.
                canvas.drawText(text, i, i + 1, startX + charWidth / 2 - textWidths[i] / 2, bottom - textBottomOffset, getPaint());
            }

            // Must follow the same spacing rule as the charWidth calculation above, or the lines
            // would drift out of the measured width.
            if (spacing < 0) {
                startX += charWidth * 2;
            } else {
                startX += charWidth + spacing;
            }
        }
    }

    /**
     * Throws so that callers cannot replace the callback that blocks the selection menu.
     */
    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");

    }

    /**
     * Overridden so that callers cannot replace the internal handler that moves the cursor. Their
     * listener is stored and called after it.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        clickListener = onClickListener;

    }
}
