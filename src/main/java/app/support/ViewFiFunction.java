package app.support;

import android.view.View;

import com.inmobi.media.Fi;
import com.inmobi.media.go;

import kotlin.jvm.functions.Function1;

/** Passes the view and a {@link com.inmobi.media.Fi} to one of the {@link go} handlers, chosen by mode. */
public final class ViewFiFunction implements Function1 {
  public final View view;
  public final int mode;

  public ViewFiFunction(int mode, View view) {
    this.mode = mode;
    this.view = view;
  }

  /**
   * The argument must be an Fi. Mode 0 calls go.a and any other mode go.b, both with the stored
   * view.
   */
  @Override
  public Object invoke(Object websiteRecipe) {
    switch (mode) {
      case 0:
        return go.a(view, (com.inmobi.media.Fi) websiteRecipe);
      default:
        return go.b(view, (com.inmobi.media.Fi) websiteRecipe);
    }
  }
}
