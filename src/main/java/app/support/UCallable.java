package app.support;

import callbacks.ActionCallback;

import com.inmobi.media.U;

/** Returns the result of one of the {@link U} calls, chosen by mode. */
public final class UCallable implements ActionCallback {
  public final U owner;
  public final int mode;

  public UCallable(U owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public Object invoke() {
    // Mode 0 returns U.c; every other mode returns U.b.
    switch (mode) {
      case 0:
        return U.c(owner);
      default:
        return U.b(owner);
    }
  }
}
