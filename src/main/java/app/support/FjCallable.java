/*
 * Returns the result of one of nineteen static Fj methods applied to the stored owner, picked by
 * mode. The mapping is not in letter order. Modes 0 and 1 call a and b, modes 2 to 9 call l to s,
 * modes 10 to 17 call c to j, and every other value calls k.
 */
package app.support;

import callbacks.ActionCallback;

import com.inmobi.media.Fj;

/** Returns the result of one of the {@link Fj} calls, chosen by mode. */
public final class FjCallable implements ActionCallback {
  public final Fj owner;
  public final int mode;

  public FjCallable(Fj owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public Object invoke() {
    switch (mode) {
      case 0:
        return Fj.a(owner);
      case 1:
        return Fj.b(owner);
      case 2:
        return Fj.l(owner);
      case 3:
        return Fj.m(owner);
      case 4:
        return Fj.n(owner);
      case 5:
        return Fj.o(owner);
      case 6:
        return Fj.p(owner);
      case 7:
        return Fj.q(owner);
      case 8:
        return Fj.r(owner);
      case 9:
        return Fj.s(owner);
      case 10:
        return Fj.c(owner);
      case 11:
        return Fj.d(owner);
      case 12:
        return Fj.e(owner);
      case 13:
        return Fj.f(owner);
      case 14:
        return Fj.g(owner);
      case 15:
        return Fj.h(owner);
      case 16:
        return Fj.i(owner);
      case 17:
        return Fj.j(owner);
      // Mode 18 and any value outside 0 to 17, negatives included, reach Fj.k here instead of
      // throwing.
      default:
        return Fj.k(owner);
    }
  }
}
