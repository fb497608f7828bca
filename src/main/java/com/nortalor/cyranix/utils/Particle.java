/*
 * One sprite particle. update(now) derives position and rotation from the start values and the
 * time since startTime, then runs each modifier in list order. Once lifetime is exceeded, update
 * returns false and changes nothing. draw renders the bitmap through a matrix built from rotation,
 * scale and position, with the paint alpha.
 */
package com.nortalor.cyranix.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.nortalor.cyranix.utils.modifiers.ParticleModifier;

import java.util.ArrayList;

public class Particle {
    public Bitmap bitmap;
    public float startX;
    public float startY;
    public float velocityX = 0.0F;
    public float velocityY = 0.0F;
    public float accelerationX;
    public float accelerationY;
    public float x;
    public float y;
    public float scale = 1.0F;
    public int pivotX;
    public int pivotY;
    public int alpha = 255;
    public float startRotation = 0.0F;
    public float rotation;
    public float rotationSpeed = 0.0F;
    public long lifetime;
    public long startTime;
    public ArrayList modifiers;
    /**
     * Reused on every draw and reset each time, so no transform carries over between frames.
     */
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint();

    public final void draw(Canvas canvas) {
        Matrix matrix = this.matrix;
        matrix.reset();
        // Rotation and scale are both about the pivot in bitmap coordinates and are applied before
        // the translate, so the bitmap's top-left corner ends up at (x, y).
        matrix.postRotate(this.rotation, this.pivotX, this.pivotY);

        float scale = this.scale;
        matrix.postScale(scale, scale, this.pivotX, this.pivotY);
        matrix.postTranslate(this.x, this.y);

        int alpha = this.alpha;
        Paint paint = this.paint;
        paint.setAlpha(alpha);

        canvas.drawBitmap(this.bitmap, matrix, paint);
    }

    public boolean update(long currentTime) {
        long elapsedTime = currentTime - this.startTime;
        // The test is strictly greater, so at elapsed == lifetime the particle still updates once
        // more.
        if (elapsedTime > this.lifetime) {
            return false;
        } else {
            float elapsedTimeFloat = (float)elapsedTime;

            // Time is in ms: velocity is in px per ms and acceleration in px per ms² with no ½
            // factor. Example: startX 0, velocityX 0.1, accelerationX 0.0001 at t = 100 gives 0 +
            // 10 + 1 = 11.
            this.x = this.startX + this.velocityX * elapsedTimeFloat + this.accelerationX * elapsedTimeFloat * elapsedTimeFloat;
            this.y = this.startY + this.velocityY * elapsedTimeFloat + this.accelerationY * elapsedTimeFloat * elapsedTimeFloat;

            // rotationSpeed is in degrees per second. Example: 90 at 500 ms adds 45 to
            // startRotation.
            this.rotation = this.startRotation + this.rotationSpeed * elapsedTimeFloat / 1000.0F;

            // modifiers must be non-null before update is called. Modifiers run after the base
            // motion, so each one sees and can overwrite the computed values.
            for(int i = 0; i < this.modifiers.size(); ++i) {
                ParticleModifier modifier = (ParticleModifier)this.modifiers.get(i);
                modifier.modify(this, elapsedTime);
            }

            return true;
        }
    }
}
