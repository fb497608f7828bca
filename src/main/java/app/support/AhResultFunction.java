package app.support;

import com.inmobi.media.Ah;
import com.inmobi.media.nh_2;
import com.inmobi.media.vh;

import kotlin.jvm.functions.Function1;

/** Passes its argument to the {@link Ah} handler for its type, chosen by mode. */
public final class AhResultFunction implements Function1 {
  public final Ah owner;
  public final int mode;

  public AhResultFunction(Ah owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public Object invoke(Object p1) {
    // The cast follows the mode: mode 0 needs an nh_2 and others a vh, or a ClassCastException is
    // thrown.
    return mode == 0 ? Ah.a(owner, (nh_2) p1) : Ah.a(owner, (vh) p1);
  }
}
