/*
 * Runnable that, when run, calls one of three static tasks with the stored callback and owner.
 * Mode 0 calls Ah.b, mode 1 calls Ah.a, and any other mode calls wh_2.a instead of an Ah method.
 */
package app.support;

import com.inmobi.media.Ah;
import com.inmobi.media.wh_2;

import kotlin.jvm.functions.Function1;

/** Runs one of the {@link Ah} tasks with a callback, chosen by mode. */
public final class AhTaskRunner implements Runnable {
  public final Function1 callback;
  public final Ah owner;
  public final int mode;

  public AhTaskRunner(int mode, Ah owner, Function1 callback) {
    this.mode = mode;
    this.callback = callback;
    this.owner = owner;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        // The constructor takes owner before callback, but every task here receives the callback
        // first and the owner second.
        Ah.b(callback, owner);
        break;
      case 1:
        Ah.a(callback, owner);
        break;
      // Every mode other than 0 and 1, negatives included, lands here and goes to wh_2 rather than
      // Ah.
      default:
        wh_2.a(callback, owner);
        break;
    }
  }
}
