/*
 * MediaPlayer video-size listener that forwards the player and the new width and height to one of
 * three static handlers, casting the untyped target to match. Mode 0 goes to ie_2, mode 1 to uc,
 * and any other mode to the Vungle d_2 view. A target of the wrong type throws on the first size
 * change.
 */
package app.support;

import android.media.MediaPlayer;

import com.inmobi.media.ie_2;
import com.inmobi.media.uc;

/** Forwards MediaPlayer video size changes to the handler chosen by mode. */
public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
  public final Object target;
  public final int mode;

  public VideoSizeListener(Object target, int mode) {
    this.target = target;
    this.mode = mode;
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer player, int width, int height) {
    switch (mode) {
      case 0:
        // The platform can report zero width and height when there is no video track, and the
        // values are passed on unchecked.
        ie_2.a((ie_2) target, player, width, height);
        break;
      case 1:
        uc.a((uc) target, player, width, height);
        break;
      default:
        com.vungle.ads.internal.ui.view.d_2.a(
            (com.vungle.ads.internal.ui.view.d_2) target, player, width, height);
        break;
    }
  }
}
