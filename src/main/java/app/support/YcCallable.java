package app.support;

import callbacks.ActionCallback;

import com.inmobi.media.Yc;

/** Returns the result of one of the {@link Yc} calls, chosen by mode. */
public final class YcCallable implements ActionCallback {
  public final Yc owner;
  public final int mode;

  public YcCallable(Yc owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public Object invoke() {
    // Modes 0 to 3 return Yc.c, e, b and a; every other value returns Yc.d.
    switch (mode) {
      case 0:
        return Yc.c(owner);
      case 1:
        return Yc.e(owner);
      case 2:
        return Yc.b(owner);
      case 3:
        return Yc.a(owner);
      default:
        return Yc.d(owner);
    }
  }
}
