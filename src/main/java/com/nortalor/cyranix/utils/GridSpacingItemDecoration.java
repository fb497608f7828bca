package com.nortalor.cyranix.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;

    /**
     * spacing and spanCount both start at 0. spanCount must be set before layout, or the modulo
     * below divides by zero.
     */
    public GridSpacingItemDecoration() {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example with spacing 12 and spanCount 3: columns get left/right 0/8, 4/4 and 8/0, so
        // each inner gap is 12 and the outer edges are 0.
        int _spacing = spacing;
        int currentPosition = parent.getChildAdapterPosition(view);
        // A view being removed has no adapter position, so its last layout position is used.
        if (currentPosition == RecyclerView.NO_POSITION) {
            currentPosition = parent.getChildLayoutPosition(view);
        }
        int column = currentPosition % spanCount;

        // Left spacing for the item's column.
        outRect.left = column * _spacing / spanCount;

        // Right spacing for the item's column.
        outRect.right = _spacing - (column + 1) * _spacing / spanCount;

        // Top spacing for every row except the first.
        if (currentPosition >= spanCount) {
            outRect.top = _spacing;
        }
    }
}
