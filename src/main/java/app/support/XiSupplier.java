package app.support;

import callbacks.ActionCallback;

import com.inmobi.media.xi_2;

/** Returns the result of one of the {@link xi_2} calls, chosen by mode. */
public final class XiSupplier implements ActionCallback {
  public final xi_2 owner;
  public final int mode;

  public XiSupplier(int mode, xi_2 owner) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    // Mode 0 returns xi_2.c; every other value returns xi_2.b.
    switch (mode) {
      case 0:
        return xi_2.c(owner);
      default:
        return xi_2.b(owner);
    }
  }
}
