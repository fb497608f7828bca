/*
 * The wheel turns by polling a Scroller each animation frame. scroll() starts the Scroller, and
 * scrollStep feeds each frame's change to doScroll. doScroll adds it to scrollingOffset and turns
 * every whole item height into a change of currentItem. onDraw rebuilds the item views around
 * currentItem and shifts them by the remaining offset. When the Scroller finishes, the offset is
 * cleared, so the wheel rests on an item.
 */
package com.nortalor.cyranix.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.nortalor.cyranix.views.adapters.WheelViewAdapter;

/**
 * A vertical wheel of item views from a WheelViewAdapter, such as the spinning avatars shown while
 * opponents are searched for. scroll() turns it by a number of items over a given time;
 * currentItem is the item in the middle.
 */
public class WheelView extends View {

    /**
     * Drives the wheel's scrolling; forceFinished on its scroller stops the wheel where it is.
     */
    public static class WheelScroller {
        public Scroller scroller;
        /**
         * The Scroller's Y at the previous frame, so that scrollStep passes only the change since
         * then.
         */
        public int lastY;
    }

    public WheelViewAdapter viewAdapter;
    public final WheelScroller wheelScroller = new WheelScroller();
    private int currentItem;
    /**
     * Item height is the view height divided by this count.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean circularClipped;
    /** How far, in pixels, the wheel has moved past currentItem. */
    private int scrollingOffset;
    private LinearLayout itemsLayout;
    private final Path clip = new Path();

    /**
     * Reposts itself each frame until the Scroller is finished. It reads wheelScroller.scroller
     * anew each time, so a replaced or force-finished Scroller also ends the chain.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            Scroller scroller = wheelScroller.scroller;
            if (!scroller.computeScrollOffset()) {
                // Clearing the part-item offset snaps the wheel onto currentItem when the turn
                // ends.
                scrollingOffset = 0;
                invalidate();
                return;
            }
            int y = scroller.getCurrY();
            int delta = y - wheelScroller.lastY;
            wheelScroller.lastY = y;
            if (delta != 0) doScroll(delta);
            postOnAnimation(this);
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelScroller.scroller = new Scroller(context);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Dropping the layout makes buildItems create a new one, so views from the old adapter are
        // not offered for reuse.
        itemsLayout = null;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no adapter or no items, the index is stored unclamped and nothing is redrawn.
        int count = viewAdapter == null ? 0 : viewAdapter.getItemCount();
        if (count == 0) {
            currentItem = index;
            return;
        }
        if (cyclic) {
            // The double modulo also wraps negative indexes: with count 5, index -1 gives 4 and
            // index 7 gives 2.
            index = ((index % count) + count) % count;
        } else {
            // Not cyclic: with count 5, index 7 is pinned to 4 and -2 to 0.
            index = Math.max(0, Math.min(count - 1, index));
        }
        currentItem = index;
        scrollingOffset = 0;
        invalidate();
    }

    /**
     * Stops any turn and shows the given item in the middle.
     */
    public void selectItem(int index) {
        // Force-finishing makes the next scrollStep run see no offset, clear scrollingOffset and
        // stop.
        wheelScroller.scroller.forceFinished(true);
        setCurrentItem(index);
    }

    public void setVisibleItems(int count) {
        // Kept at least 1 so getItemHeight never divides by zero.
        visibleItems = Math.max(1, count);
        itemsLayout = null;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * Clips the wheel to the circle inside its bounds, as for a round avatar frame.
     */
    public void setCircularClipped(boolean circularClipped) {
        this.circularClipped = circularClipped;
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        // The old Scroller is stopped first, because the new one replaces it and a running
        // scrollStep would otherwise lose track of its turn.
        wheelScroller.scroller.forceFinished(true);
        wheelScroller.scroller = new Scroller(getContext(), interpolator);
    }

    /**
     * Turns the wheel by itemsToScroll items over time milliseconds.
     */
    public void scroll(int itemsToScroll, int time) {
        // Subtracting the current offset makes the turn end on an item edge: with item height 100,
        // offset 30 and 3 items, distance is 270.
        int distance = itemsToScroll * getItemHeight() - scrollingOffset;
        Scroller scroller = wheelScroller.scroller;
        scroller.forceFinished(true);
        wheelScroller.lastY = 0;
        scroller.startScroll(0, 0, 0, distance, time);
        // Removing any queued step keeps a single scrollStep chain running.
        removeCallbacks(scrollStep);
        postOnAnimation(scrollStep);
    }

    private int getItemHeight() {
        int height = getHeight() / visibleItems;
        // Before layout the height is 0, so 1 is returned to keep doScroll's division valid.
        return height > 0 ? height : 1;
    }

    private void doScroll(int delta) {
        int itemHeight = getItemHeight();
        scrollingOffset += delta;
        // Integer division truncates toward zero: offset 250 with height 100 gives 2 items and
        // leaves 50; -250 gives -2 and leaves -50.
        int items = scrollingOffset / itemHeight;
        if (items != 0) {
            int count = viewAdapter == null ? 0 : viewAdapter.getItemCount();
            int next = currentItem + items;
            // A non-cyclic wheel that passes an end stops the Scroller and rests at that end with
            // no offset.
            if (!cyclic && count > 0 && (next < 0 || next >= count)) {
                wheelScroller.scroller.forceFinished(true);
                next = Math.max(0, Math.min(count - 1, next));
                scrollingOffset = 0;
            } else {
                scrollingOffset -= items * itemHeight;
            }
            // setCurrentItem clears scrollingOffset, so the remainder is saved and restored around
            // it.
            int offset = scrollingOffset;
            setCurrentItem(next);
            scrollingOffset = offset;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // No frame step runs after the view leaves the window.
        removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }

    /**
     * Lays out the visible items around currentItem, one extra on each side for the turn.
     */
    private void buildItems(int width, int itemHeight) {
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        int count = viewAdapter.getItemCount();
        // One extra item on each side: with 5 visible items, half is 3, so 7 views are built, for
        // currentItem-3 to currentItem+3.
        int half = visibleItems / 2 + 1;
        // Old children are kept by slot and offered to the adapter for reuse.
        View[] cached = new View[itemsLayout.getChildCount()];
        for (int i = 0; i < cached.length; i++) cached[i] = itemsLayout.getChildAt(i);
        itemsLayout.removeAllViews();
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic && count > 0) index = ((index % count) + count) % count;
            int slot = i + half;
            View reuse = slot < cached.length ? cached[slot] : null;
            // Slots beyond the ends of a non-cyclic wheel get the adapter's empty view.
            View item = (index >= 0 && index < count)
                    ? viewAdapter.getItemView(index, reuse, itemsLayout)
                    : viewAdapter.getEmptyView(reuse, itemsLayout);
            if (item == null) item = new View(getContext());
            itemsLayout.addView(item, new LinearLayout.LayoutParams(width, itemHeight));
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemHeight * (2 * half + 1), MeasureSpec.EXACTLY));
        itemsLayout.layout(0, 0, width, itemHeight * (2 * half + 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemCount() == 0 || getWidth() == 0) return;
        int itemHeight = getItemHeight();
        buildItems(getWidth(), itemHeight);
        // Saving and restoring keeps the clip and the translation from affecting later drawing.
        canvas.save();
        if (circularClipped) {
            clip.reset();
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        int half = visibleItems / 2 + 1;
        // Item i of the layout sits at i * itemHeight; currentItem (index half) goes to the middle.
        float top = getHeight() / 2f - itemHeight / 2f - half * itemHeight - scrollingOffset;
        // Example: height 500 and 5 visible items give item height 100 and half 3; with offset 0,
        // top is 250-50-300 = -100, so currentItem spans 200 to 300.
        canvas.translate(0, top);
        itemsLayout.draw(canvas);
        canvas.restore();
    }
}
