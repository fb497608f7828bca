/*
 * MediaPlayer completion listener that passes the finished player to one of two static handlers.
 * Mode 0 calls En.a; any other mode calls the Vungle view's d_2.b. The target's real type must
 * match the mode.
 */
package app.support;

import android.media.MediaPlayer;

import com.inmobi.media.En;

/** Forwards MediaPlayer completion to the handler chosen by mode. */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
  public final Object target;
  public final int mode;

  public CompletionListener(Object target, int mode) {
    this.target = target;
    this.mode = mode;
  }

  @Override
  public void onCompletion(MediaPlayer player) {
    switch (mode) {
      case 0:
        En.a((En) target, player);
        break;
      // Every nonzero mode lands here, so the target must then be a d_2 or the cast throws.
      default:
        com.vungle.ads.internal.ui.view.d_2.b((com.vungle.ads.internal.ui.view.d_2) target, player);
        break;
    }
  }
}
