package com.nortalor.cyranix.views.main;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drags the lobby's floating button with the finger. touchX and touchY hold the last raw touch
 * position; a press that never moves past the touch slop is a tap and goes to the click listener.
 */
public final class FloatingButtonTouchListener implements View.OnTouchListener {
    public final LobbyFragment fragment;
    public final int[] touchX;
    public final int[] touchY;
    public boolean dragging;

    public FloatingButtonTouchListener(LobbyFragment fragment, int[] touchX, int[] touchY) {
        this.fragment = fragment;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (dragging || Math.abs(x - touchX[0]) > slop || Math.abs(y - touchY[0]) > slop) {
                    dragging = true;
                    view.setX(view.getX() + x - touchX[0]);
                    view.setY(view.getY() + y - touchY[0]);
                } else {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    view.performClick();
                }
                break;
            default:
                return true;
        }
        touchX[0] = x;
        touchY[0] = y;
        return true;
    }
}
