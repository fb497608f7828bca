/*
 * Runnable that holds an owner and three arguments and passes them, in a fixed order, to one of
 * two static Ei tasks. Mode 0 calls Ei.b and any other mode calls Ei.a. All fields are final, so
 * every run uses the same arguments.
 */
package app.support;

import com.inmobi.media.Ei;
import com.inmobi.media.Fi;
import com.inmobi.media.Jo;
import com.inmobi.media.Yi;
import com.inmobi.media.xi_2;

/** Runs one of the {@link Ei} tasks, chosen by mode. */
public final class EiTaskRunner implements Runnable {
  public final Yi firstArg;
  public final Fi secondArg;
  public final Jo owner;
  public final xi_2 thirdArg;
  public final int mode;

  /**
   * Parameter order matches the call order in run, with mode last.
   */
  public EiTaskRunner(Jo owner, Yi firstArg, Fi secondArg, xi_2 thirdArg, int mode) {
    this.owner = owner;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.mode = mode;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        Ei.b(owner, firstArg, secondArg, thirdArg);
        break;
      default:
        Ei.a(owner, firstArg, secondArg, thirdArg);
        break;
    }
  }
}
