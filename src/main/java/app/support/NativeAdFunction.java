/*
 * Casts its single argument to an InMobiNative and passes it, with the stored owner, to one of
 * eight static Uc handlers, returning that handler's result. Modes 0 to 6 map to e, d, c, f, g, h
 * and b, and any other mode maps to a.
 */
package app.support;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Uc;

import kotlin.jvm.functions.Function1;

/** Passes a native ad to one of the {@link com.inmobi.media.Uc} handlers, chosen by mode. */
public final class NativeAdFunction implements Function1 {
  public final com.inmobi.media.Uc owner;
  public final int mode;

  public NativeAdFunction(com.inmobi.media.Uc owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public Object invoke(Object p1) {
    // The cast happens before the switch, so an argument that is not an InMobiNative throws
    // ClassCastException for every mode.
    InMobiNative ad = (InMobiNative) p1;
    switch (mode) {
      case 0:
        return com.inmobi.media.Uc.e(owner, ad);
      case 1:
        return com.inmobi.media.Uc.d(owner, ad);
      case 2:
        return com.inmobi.media.Uc.c(owner, ad);
      case 3:
        return com.inmobi.media.Uc.f(owner, ad);
      case 4:
        return com.inmobi.media.Uc.g(owner, ad);
      case 5:
        return com.inmobi.media.Uc.h(owner, ad);
      case 6:
        return com.inmobi.media.Uc.b(owner, ad);
      default:
        return com.inmobi.media.Uc.a(owner, ad);
    }
  }
}
