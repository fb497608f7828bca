package app.support;

import com.inmobi.media.Se;

import kotlin.jvm.functions.Function1;

/** Passes a boolean argument to one of the {@link com.inmobi.media.Se} callbacks chosen by mode. */
public final class SeBooleanCallback implements Function1 {
  public final com.inmobi.media.Se owner;
  public final int mode;

  public SeBooleanCallback(com.inmobi.media.Se owner, int mode) {
    this.owner = owner;
    this.mode = mode;
  }

  @Override
  public Object invoke(Object p1) {
    // A null or non-Boolean argument fails on this unboxing before either call.
    boolean value = (Boolean) p1;
    // Mode 0 calls Se.a; any other value, not just 1, calls Se.b.
    return mode == 0 ? Se.a(owner, value) : Se.b(owner, value);
  }
}
