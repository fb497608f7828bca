/*
 * Returns the result of one of fifteen static km_2 methods on the stored owner, selected by mode 0
 * to 13, with every other value falling to km_2.h. The order is irregular, so a mode number cannot
 * be inferred from the method letter. For example, mode 10 calls km_2.a and mode 0 calls km_2.e.
 */
package app.support;

import callbacks.ActionCallback;

import com.inmobi.media.km_2;

/** Returns the result of one of the {@link km_2} calls, chosen by mode. */
public final class KmCallable implements ActionCallback {
  public final km_2 owner;
  public final int mode;

  public KmCallable(km_2 owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public Object invoke() {
    switch (mode) {
      case 0:
        return km_2.e(owner);
      case 1:
        return km_2.b(owner);
      case 2:
        return km_2.j(owner);
      case 3:
        return km_2.n(owner);
      case 4:
        return km_2.c(owner);
      case 5:
        return km_2.k(owner);
      case 6:
        return km_2.o(owner);
      case 7:
        return km_2.l(owner);
      case 8:
        return km_2.m(owner);
      case 9:
        return km_2.i(owner);
      case 10:
        return km_2.a(owner);
      case 11:
        return km_2.f(owner);
      case 12:
        return km_2.d(owner);
      case 13:
        return km_2.g(owner);
      // Mode 14 and every out-of-range value land here.
      default:
        return km_2.h(owner);
    }
  }
}
