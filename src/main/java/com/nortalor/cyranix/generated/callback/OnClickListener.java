package com.nortalor.cyranix.generated.callback;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Wraps a Listener so each view's click reaches it with the view id given at construction.
 */
public final class OnClickListener implements View.OnClickListener {
    public final ViewDataBinding mListener;
    public final int mViewId;

    public interface Listener {
        void _internalCallbackOnClick(int i, View view);
    }

    public OnClickListener(Listener listener, int i) {
        // The listener must also be an ViewDataBinding, or this cast throws ClassCastException; onClick casts
        // it back to Listener.
        this.mListener = (ViewDataBinding) listener;
        this.mViewId = i;
    }

    @Override
    public final void onClick(View view) {
        ((Listener) this.mListener)._internalCallbackOnClick(this.mViewId, view);
    }
}
