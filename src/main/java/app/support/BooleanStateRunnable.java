/*
 * Applies a stored boolean to a target whose type depends on mode, so a target that does not match
 * its mode throws ClassCastException. Modes 0, 1, 2, 3 and 7 forward the target and flag to static
 * helpers. Mode 4 clears a SnapshotTranslator's timeout task and pending turn, then reports either
 * game over or turn time-out. Mode 5 enables or disables a View. Mode 6 refreshes GameFragment UI
 * and may stop its animations. Any other mode updates a PlaybackEngine's enabled flag.
 */
package app.support;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import sdkcopy.com.applovin.impl.n4;
import com.applovin.impl.p8_2;
import com.nortalor.cyranix.rdb.multiplayer.RtmShared;
import com.nortalor.cyranix.rdb.multiplayer.goserver.SnapshotTranslator;
import com.nortalor.cyranix.views.game.GameFragment;
import com.inmobi.media.kh;

import listeners.ListenerRef;
import playback.FlagChangeEvent;
import playback.PlaybackEngine;
import playback.PlaybackListener;
import runtime.RuntimeInfo;

/** Applies a boolean state to the target object, in the way chosen by mode. */
public final class BooleanStateRunnable implements Runnable {
  public final Object target;
  public final boolean flag;
  public final int mode;

  public BooleanStateRunnable(int mode, Object target, boolean flag) {
    this.mode = mode;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        kh.a((Context) target, flag);
        break;
      case 1:
        com.applovin.impl.adview.a_2.b((com.applovin.impl.adview.a_2) target, flag);
        break;
      case 2:
        n4.r((n4) target, flag);
        break;
      case 3:
        p8_2.e((WebView) target, flag);
        break;
      case 4:
        SnapshotTranslator translator = (SnapshotTranslator) target;
        // Translator state is cleared before either callback fires, so a callback that sets a new
        // timeout task or turn keeps its value.
        translator.timeoutTask = null;
        RtmShared.RealTimeEventsCallBack cb = translator.callback;
        translator.pendingTurn = "";

        // True reports game over; false reports only that the turn timer ran out.
        if (flag) {
          cb.onGameOver();
        } else {
          cb.onTurnTimeOver();
        }
        break;
      case 5:
        ((View) target).setEnabled(flag);
        break;
      case 6:
        GameFragment fragment = (GameFragment) target;
        // The refresh runs only when flag is true, but the cleanup block below is checked for
        // either flag value.
        if (flag) {
          fragment.resetLottieAnimation();
          fragment.cardsCountText.setVisibility(View.VISIBLE);
          fragment.updateTreasureChestTimer();
        }
        // Cleanup runs only while isAnimating2 is set and the fragment is still attached.
        // getActivity() returns null after detach, so no UI work happens then.
        if (fragment.isAnimating2 && fragment.getActivity() != null) {
          fragment.isAnimating3 = true;
          // Queued handler messages are dropped, and the handler is nulled, so no pending UI
          // callback runs after the animation stops.
          if (fragment.uiHandler != null) {
            fragment.uiHandler.removeCallbacksAndMessages(null);
            fragment.uiHandler = null;
          }
          fragment.resetLottieAnimation();
          fragment.stopLoadingAnimation();
        }
        break;
      case 7:
        com.mbridge.msdk.system.a_2.d((com.mbridge.msdk.system.a_2) target, flag);
        break;
      default:
        // The target here is a ListenerRef whose listener must be a PlaybackListener; the engine
        // is reached through that listener's player.
        PlaybackListener wrapper = (PlaybackListener) ((ListenerRef) target).listener;
        int level = RuntimeInfo.level;
        PlaybackEngine engine = wrapper.player;
        // Only notify listeners when the flag actually changes.
        if (engine.enabledFlag != flag) {
          engine.enabledFlag = flag;
          // The field is updated before the event is sent, so listeners read the new value. For
          // example, enabledFlag false with flag true sends one event, and a second run with true
          // sends none.
          engine.listeners.sendEvent(23, new FlagChangeEvent(flag));
        }
        break;
    }
  }
}
