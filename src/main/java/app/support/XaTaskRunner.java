package app.support;

import com.inmobi.media.xa_2;

/** Runs one of the {@link xa_2} tasks chosen by mode. */
public final class XaTaskRunner implements Runnable {
  public final xa_2 owner;
  public final int mode;

  public XaTaskRunner(xa_2 owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public void run() {
    // Only 0 and 1 are matched; every other mode, negatives included, runs xa_2.a.
    switch (mode) {
      case 0:
        xa_2.b(owner);
        break;
      case 1:
        xa_2.c(owner);
        break;
      default:
        xa_2.a(owner);
        break;
    }
  }
}
