package app.support;

import callbacks.ActionCallback;

import com.inmobi.media.Aj;
import com.inmobi.media.Lc;
import com.inmobi.media.V5;
import com.inmobi.media.Zc;
import com.inmobi.media.g3_2;

/** Returns the boolean result of one of the checks on {@link Zc}, chosen by mode. */
public final class BooleanSupplierDispatch implements ActionCallback {
  public final Zc owner;
  public final int mode;

  public BooleanSupplierDispatch(Zc owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public Object invoke() {
    // Each mode calls a different class with the same Zc. Any value above 2, or below 0, goes to
    // g3_2.
    switch (mode) {
      case 0:
        return Aj.a(owner);
      case 1:
        return Lc.a(owner);
      case 2:
        return V5.a(owner);
      default:
        return g3_2.a(owner);
    }
  }
}
