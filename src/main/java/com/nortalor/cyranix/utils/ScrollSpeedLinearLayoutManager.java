package com.nortalor.cyranix.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g0_2;
import androidx.recyclerview.widget.o1_2;

public class ScrollSpeedLinearLayoutManager extends LinearLayoutManager {

    public ScrollSpeedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void H0(RecyclerView recyclerView, int position) {


            // A new scroller is built on each call, aimed at position through its a field, and
            // handed to I0.
            o1_2 smoothScroller = new g0_2(recyclerView.getContext()) {
                @Override
                public PointF a(int targetPosition) {
                    // Answers with the enclosing manager's own a for the same position.
                    return ScrollSpeedLinearLayoutManager.this
                            .a(targetPosition);
                }

                // Time in milliseconds to scroll one inch, which slows down the smooth scroll
                private static final float MILLISECONDS_PER_INCH = 300f;

                @Override
                public float h(DisplayMetrics displayMetrics) {
                    // The result shrinks as density grows: 300 / 480 = 0.625 at 480 dpi, and 300 /
                    // 160 = 1.875 at 160 dpi.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };

            smoothScroller.a = position;
            I0(smoothScroller);


    }

    public ScrollSpeedLinearLayoutManager() {
    }
}
