package app.support;

import com.inmobi.media.W;
import com.inmobi.media.i1_2;
import com.inmobi.media.i6_2;
import com.inmobi.media.k1_2;
import com.inmobi.media.m1_2;

import kotlin.jvm.functions.Function1;

/** Passes its argument to one of the handlers for {@link m1_2}, chosen by mode. */
public final class MediaFunction implements Function1 {
  public final m1_2 owner;
  public final int mode;

  public MediaFunction(m1_2 owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public Object invoke(Object p1) {
    // Modes 0 and 1 expect a W and call i1_2 or k1_2; any other mode expects an i6_2.
    switch (mode) {
      case 0:
        return i1_2.a(owner, (W) p1);
      case 1:
        return k1_2.a(owner, (W) p1);
      default:
        return m1_2.a(owner, (i6_2) p1);
    }
  }
}
