/*
 * Blinks the wheel lights in two alternating halves, rescheduling itself on the holder's
 * blinkHandler every 500 ms until stopBlinking clears that handler.
 */
package com.nortalor.cyranix.views.holders;

import com.nortalor.cyranix.R;

class LightBlinkTask implements Runnable {
  public final SpinWheelLightHolder holder;

  public LightBlinkTask(SpinWheelLightHolder holder) {
    this.holder = holder;
  }

  @Override
  public final void run() {
    // Toggle even/odd lights
    for (int i = 0; i < holder.lights.length; ++i) {
      // Phase 0 lights the even indices (0, 2, 4...) and phase 1 the odd ones, so neighbouring
      // lights always differ.
      if (i % 2 == holder.phase) {
        holder.lights[i].setImageResource(R.drawable.light_on);
      } else {
        holder.lights[i].setImageResource(R.drawable.light_off);
      }
    }

    // Flip phase
    holder.phase = 1 - holder.phase;

    // Run again after 500ms
    holder.blinkHandler.postDelayed(this, 500);
  }
}
