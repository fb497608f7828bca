/*
 * Extends a particle with frame animation. Once the base update keeps the particle alive, it shows
 * the bitmap of the frame that covers the time elapsed since startTime.
 */
package com.nortalor.cyranix.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;

public class AnimatedParticle extends Particle {
	public AnimationDrawable frames;
	public int frameDuration;

	@Override
	public final boolean update(long time) {
		int d = this.frameDuration;
		AnimationDrawable f = this.frames;
		boolean toReturn = super.update(time);
		if (toReturn) {
			long milisOfAnimation = time-startTime;
			// After frameDuration, a one-shot particle dies and a looping one wraps. For example,
			// with 1300 ms elapsed and d at 500, the loop is at 300 ms.
			if (milisOfAnimation > d) {
				if (f.isOneShot()) {
					return false;
				} else {
					milisOfAnimation = milisOfAnimation % d;
				}
			}
			long timeSofar = 0;

			// Walks the cumulative frame durations and picks the first frame whose end lies past
			// the elapsed time.
			for (int i = 0; i < f.getNumberOfFrames(); i++) {
				timeSofar += f.getDuration(i);
				if (timeSofar > milisOfAnimation) {
					bitmap = ((BitmapDrawable)f.getFrame(i)).getBitmap();
					break;
				}
			}
		}
		return toReturn;
	}
}
