package app.support;

import com.inmobi.media.Ha;

/** Runs one of the {@link Ha} tasks with a string, chosen by mode. */
public final class HaStringTask implements Runnable {
  public final String text;
  public final Ha owner;
  public final int mode;

  public HaStringTask(Ha owner, String text, int mode) {
    this.owner = owner;
    this.text = text;
    this.mode = mode;
  }

  @Override
  public void run() {
    // Mode 0 runs Ha.c, mode 1 Ha.b, and any other value Ha.a, each with the stored text.
    switch (mode) {
      case 0:
        Ha.c(owner, text);
        break;
      case 1:
        Ha.b(owner, text);
        break;
      default:
        Ha.a(owner, text);
        break;
    }
  }
}
