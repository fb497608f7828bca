package app.support;

import com.inmobi.media.Ha;

/** Runs one of the {@link Ha} tasks, chosen by mode. */
public final class HaTaskRunner implements Runnable {
  public final Ha owner;
  public final int mode;

  public HaTaskRunner(Ha owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public void run() {
    // Mode 0 runs Ha.b, mode 1 Ha.c, and every other value Ha.a.
    switch (mode) {
      case 0:
        Ha.b(owner);
        break;
      case 1:
        Ha.c(owner);
        break;
      default:
        Ha.a(owner);
        break;
    }
  }
}
