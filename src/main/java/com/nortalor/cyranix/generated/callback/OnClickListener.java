package com.nortalor.cyranix.generated.callback;

import android.view.View;

import androidx.databinding.x_2;

/**
 * Wraps a Listener so each view's click reaches it with the view id given at construction.
 */
public final class OnClickListener implements View.OnClickListener {
    public final x_2 mListener;
    public final int mViewId;

    public interface Listener {
        void _internalCallbackOnClick(int i, View view);
    }

    public OnClickListener(Listener listener, int i) {
        // The listener must also be an x_2, or this cast throws ClassCastException; onClick casts
        // it back to Listener.
        this.mListener = (x_2) listener;
        this.mViewId = i;
    }

    @Override
    public final void onClick(View view) {
        ((Listener) this.mListener)._internalCallbackOnClick(this.mViewId, view);
    }
}
