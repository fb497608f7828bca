/*
 * Forwards each touch event, with the stored owner, to one of four static Y5 handlers: 0 to d, 1
 * to b, 2 to a, and anything else to c. It returns the handler's result, which Android treats as
 * whether the event was consumed.
 */
package app.support;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.Y5;

/** Forwards touch events to one of the {@link Y5} handlers, chosen by mode. */
public final class TouchListener implements View.OnTouchListener {
  public final Y5 owner;
  public final int mode;

  public TouchListener(Y5 owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    switch (mode) {
      case 0:
        return Y5.d(owner, view, event);
      case 1:
        return Y5.b(owner, view, event);
      case 2:
        return Y5.a(owner, view, event);
      default:
        return Y5.c(owner, view, event);
    }
  }
}
