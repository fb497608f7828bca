/*
 * Wraps an existing touch listener so that a TouchEventHandler sees every touch first. Any
 * Throwable from the handler is reported under logTag and swallowed. The result then comes from
 * the wrapped listener, or is false when there is none, so the handler never changes whether a
 * touch is consumed.
 */
package app.dispatch4;

import android.view.MotionEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class TouchListenerWrapper extends DelegatingListener implements View.OnTouchListener {
    public static final String logTag = StringFog.decrypt("", "");
    public final TouchEventHandler handler;

    public TouchListenerWrapper(View.OnTouchListener delegate, TouchEventHandler handler) {
        super(delegate);
        this.handler = handler;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        try {
            this.handler.handleTouch(this, view, event);
        } catch (Throwable t) {
            AdUtils.reportError(logTag,
                    StringFog.decrypt("", ""),
                    t, false);
        }

        return ((View.OnTouchListener) this.delegate) != null ? ((View.OnTouchListener) this.delegate).onTouch(view, event) : false;
    }
}
