package com.nortalor.cyranix.utils;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class ScrollSpeedLinearLayoutManager extends LinearLayoutManager {

    public ScrollSpeedLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {


            // A new scroller is built on each call, aimed at position, and started.
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Answers with the enclosing manager's own vector for the same position.
                    return ScrollSpeedLinearLayoutManager.this
                            .computeScrollVectorForPosition(targetPosition);
                }

                // Time in milliseconds to scroll one inch, which slows down the smooth scroll
                private static final float MILLISECONDS_PER_INCH = 300f;

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // The result shrinks as density grows: 300 / 480 = 0.625 at 480 dpi, and 300 /
                    // 160 = 1.875 at 160 dpi.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);


    }

    public ScrollSpeedLinearLayoutManager(Context context) {
        super(context);
    }
}
