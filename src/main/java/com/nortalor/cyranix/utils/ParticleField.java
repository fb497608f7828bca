/*
 * A View that, on each onDraw, draws every Particle in its list in order while holding the list's
 * monitor.
 */
package com.nortalor.cyranix.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

class ParticleField extends View {
    /**
     * Must be assigned before the first draw, because onDraw locks on it. Code that changes the
     * list should lock the same object so a draw never sees it change mid-loop.
     */
    public ArrayList particles;

    public ParticleField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ParticleField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleField(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized(this.particles) {
            int i = 0;

            // The size is read once, which holds only because the list is locked for the whole
            // loop.
            for(int n = this.particles.size(); i < n; ++i) {
                Particle particle = (Particle)this.particles.get(i);

                particle.draw(canvas);
            }

        }
    }
}
