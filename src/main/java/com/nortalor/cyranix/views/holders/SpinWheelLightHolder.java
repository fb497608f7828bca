/*
 * Builds twenty light images stacked at the centre of the given container and drives their
 * blinking. The constructor adds the images and posts a DispatchRunnable on the container.
 * startBlinking starts a LightBlinkTask chain that alternates the lights through the shared phase
 * field. stopBlinking ends that chain, cancels any running animator and switches every light off.
 * Without a container the light array is empty, so the light loops do nothing.
 */
package com.nortalor.cyranix.views.holders;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.indigg.view.fragments.DispatchRunnable;

public class SpinWheelLightHolder {
  public final FrameLayout container;
  public final ImageView[] lights;
  public final Handler handler;
  /**
   * Kept for blinking alone, so stopBlinking can drop every pending message on it without touching
   * other work.
   */
  public final Handler blinkHandler;

  /**
   * Either 0 or 1; LightBlinkTask reads it to pick even or odd lights and then flips it.
   */
  public int phase = 0;
  public ValueAnimator animator;

  public SpinWheelLightHolder(FrameLayout frameLayout) {
    this.container = frameLayout;
    this.handler = new Handler();

    this.blinkHandler = new Handler();

    if (this.container != null) {

      this.lights = new ImageView[20];

      Resources resources = this.container.getResources();
      // Fifty times the dp1 dimension in pixels, so 3 px per dp gives 150 px square lights.
      int i = (int) (resources.getDimension(R.dimen.dp1) * 50.0F);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(i, i);
      params.gravity = Gravity.CENTER;

      // Reuses i as the loop counter now that the size is stored in params; all twenty images
      // share the same centred params.
      for (i = 0; i < 20; ++i) {
        ImageView iv = new ImageView(this.container.getContext());
        this.container.addView(iv, params);
        this.lights[i] = iv;
      }

      this.container.post(new DispatchRunnable(this, 6));
    } else {
      this.lights = new ImageView[0];
    }

  }

  public final void startBlinking() {
    Runnable turnLightsOff = new LightBlinkTask(this);
    // The first toggle waits 100 ms; LightBlinkTask then repeats every 500 ms.
    this.blinkHandler.postDelayed(turnLightsOff, 100L);
  }

  public final void stopBlinking() {
    // A null token removes every callback and message on blinkHandler, which stops LightBlinkTask
    // from posting itself again.
    this.blinkHandler.removeCallbacksAndMessages(null);

    // Cancel any running animation
    if (this.animator != null && this.animator.isRunning()) {
      this.animator.cancel();
    }

    // Turn off all lights
    ImageView[] allLights = this.lights;
    int count = allLights.length;

    for (int index = 0; index < count; ++index) {
      ImageView light = allLights[index];
      light.setImageResource(R.drawable.light_off);
    }
  }
}
