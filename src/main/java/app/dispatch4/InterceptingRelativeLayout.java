/*
 * Reports every touch event that reaches this layout's intercept step to a TouchHandler. It then
 * returns the normal RelativeLayout interception result, so children still get touches as before.
 */
package app.dispatch4;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class InterceptingRelativeLayout extends RelativeLayout {
    public final TouchHandler handler;

    public InterceptingRelativeLayout(TouchHandler handler, Context context) {
        super(context);
        this.handler = handler;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        TouchHandler.onInterceptedTouch(this.handler, event);
        return super.onInterceptTouchEvent(event);
    }
}
