/*
 * Wraps a context so a Toast shown through it cannot crash while adding its window.
 * getApplicationContext returns a wrapper whose window service is itself wrapped, and that window
 * manager's addView discards any error. All other window-manager calls and system services pass
 * straight through to the real ones.
 */
package com.nortalor.cyranix.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Context wrapper whose window manager ignores errors raised while adding a Toast's window.
 */
final class SafeToastContext extends ContextWrapper {
    public static final int ZERO_VALUE = 0;

    protected SafeToastContext(Context base) {
        super(base);
    }

    @Override
    public final Context getApplicationContext() {
        // A new wrapper is made on each call around the base context's application context.
        return new ApplicationContextWrapper(getBaseContext().getApplicationContext());
    }

    public final class ApplicationContextWrapper extends ContextWrapper {

        public ApplicationContextWrapper(Context base) {
            super(base);
        }

        @Override
        public final Object getSystemService(String name) {
            // Only the window service is replaced; every other service name falls through to the
            // base context.
            if (Context.WINDOW_SERVICE.equals(name)) {
                WindowManager wm = (WindowManager) getBaseContext()
                        .getSystemService(name);
                return new WindowManagerWrapper(wm);
            }
            return super.getSystemService(name);
        }
    }

    /**
     * Forwards each call to the real window manager; only addView adds error handling.
     */
    public final class WindowManagerWrapper implements WindowManager {
        public final WindowManager delegate;

        public WindowManagerWrapper(WindowManager wm) {
            this.delegate = wm;
        }

        @Override
        public final Display getDefaultDisplay() {
            return delegate.getDefaultDisplay();
        }

        @Override
        public final void removeViewImmediate(View view) {
            delegate.removeViewImmediate(view);
        }

        /**
         * Since every failure is swallowed, a failed add leaves nothing on screen and the caller
         * is not told; a later removeView for that view still goes to the real manager unguarded.
         */
        @Override
        public final void addView(View view, ViewGroup.LayoutParams params) {
            try {
                delegate.addView(view, params);
            } catch (BadTokenException e) {
                // The window could not be attached; drop it instead of crashing
            } catch (Throwable e) {
                // Any other failure is ignored as well
            }
        }

        @Override
        public final void removeView(View view) {
            delegate.removeView(view);
        }

        @Override
        public final void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            delegate.updateViewLayout(view, params);
        }
    }
}
