/*
 * A custom View whose two constructors pass the context, XML attributes and default style straight
 * to View, so layouts can inflate it; onDraw runs the base View drawing first.
 */
package com.nortalor.cyranix.utils.particle.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

class ParticleField extends View {
    public ParticleField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        throw null;
    }
}
