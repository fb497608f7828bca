/*
 * Global layout listener that holds a mode and three untyped values and acts on each layout pass.
 * Mode 0 calls xi_2.a with a byte array and WatermarkData; any other mode calls f1_2.h with a View
 * and a FrameLayout. The casts happen only when the callback fires, so wrong types surface at
 * layout time, not at construction.
 */
package app.support;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.applovin.impl.f1_2;
import com.inmobi.ads.WatermarkData;
import com.inmobi.media.xi_2;

/** Forwards a global layout pass to the watermark or frame layout handler, chosen by mode. */
public final class WatermarkLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final Object target;
  public final Object argument;
  public final Object extra;
  public final int mode;

  /**
   * Argument and extra must be a byte array and WatermarkData for mode 0, or a View and a
   * FrameLayout otherwise.
   */
  public WatermarkLayoutListener(int mode, Object target, Object argument, Object extra) {
    this.mode = mode;
    this.target = target;
    this.argument = argument;
    this.extra = extra;
  }

  @Override
  public void onGlobalLayout() {
    switch (mode) {
      case 0:
        xi_2.a((xi_2) target, (byte[]) argument, (WatermarkData) extra);
        break;
      default:
        f1_2.h((f1_2) target, (View) argument, (FrameLayout) extra);
        break;
    }
  }
}
