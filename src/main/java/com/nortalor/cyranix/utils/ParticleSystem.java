/*
 * Runs a particle effect from a fixed pool of particles created up front. Emitting moves particles
 * into an active list, each frame steps them forward, and dead ones are dropped without ever
 * returning to the pool. Builder methods add initializers, which set a particle's starting values
 * once as it leaves the pool, so configure before emitting; modifiers sit in one list shared by
 * every particle. emit steps time on a Timer thread, while oneShot and burst release everything at
 * once and step time with a ValueAnimator on the main thread. The active list is shared with the
 * drawing ParticleField, so every change to it here is made under its lock.
 */
package com.nortalor.cyranix.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.nortalor.cyranix.utils.initializers.AccelerationInitializer;
import com.nortalor.cyranix.utils.initializers.ParticleInitializer;
import com.nortalor.cyranix.utils.initializers.RotationSpeedInitializer;
import com.nortalor.cyranix.utils.initializers.ScaleInitializer;
import com.nortalor.cyranix.utils.initializers.SpeedModuleAndRangeInitializer;
import com.nortalor.cyranix.utils.modifiers.AlphaModifier;
import com.nortalor.cyranix.utils.modifiers.ParticleModifier;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Bitmap particles drawn on a ParticleField laid over the activity's content. Each system hands
 * out at most maxParticles particles, each living timeToLive ms; the field is removed once the
 * last one has died. Speeds are in px per ms, accelerations in px per ms squared.
 */
public class ParticleSystem {
    /**
     * Integer division gives 16 ms, so the timer runs at about 62 frames a second and simulated
     * time advances 16 ms per tick.
     */
    private static final long FRAME_MS = 1000 / 60;

    private final ViewGroup parentView;
    private final long timeToLive;
    private final Random random = new Random();
    private final ArrayList<Particle> pool = new ArrayList<>();
    private final ArrayList<Particle> active = new ArrayList<>();
    private final ArrayList<ParticleModifier> modifiers = new ArrayList<>();
    private final ArrayList<ParticleInitializer> initializers = new ArrayList<>();
    private ParticleField field;
    private Timer timer;
    private long currentTime;
    private float particlesPerMs;
    private int emitted;
    private float emitterX;
    private float emitterY;

    /**
     * Builds all maxParticles particles now, and each one shares the same bitmap and the same
     * modifiers list, so modifiers added later by setFadeOut still reach particles built here.
     */
    public ParticleSystem(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.parentView = activity.findViewById(android.R.id.content);
        this.timeToLive = timeToLive;
        Drawable drawable = ContextCompat.getDrawable(activity, drawableRes);
        // For an AnimationDrawable only frame 0 is rasterized; the frames themselves go to each
        // AnimatedParticle below.
        Bitmap bitmap = toBitmap(drawable instanceof AnimationDrawable ? ((AnimationDrawable) drawable).getFrame(0) : drawable);
        for (int i = 0; i < maxParticles; i++) {
            Particle particle;
            if (drawable instanceof AnimationDrawable) {
                AnimatedParticle animated = new AnimatedParticle();
                animated.frames = (AnimationDrawable) drawable;
                animated.frameDuration = 0;
                // frameDuration ends as the length of one full cycle: for example, three frames of
                // 100 ms give 300.
                for (int f = 0; f < animated.frames.getNumberOfFrames(); f++) {
                    animated.frameDuration += animated.frames.getDuration(f);
                }
                particle = animated;
            } else {
                particle = new Particle();
            }
            particle.bitmap = bitmap;
            particle.pivotX = bitmap.getWidth() / 2;
            particle.pivotY = bitmap.getHeight() / 2;
            particle.modifiers = modifiers;
            pool.add(particle);
        }
    }

    /**
     * 100 particles living 1500 ms.
     */
    public ParticleSystem(Activity activity, int drawableRes) {
        this(activity, 100, drawableRes, 1500);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so the size is clamped to at least 1x1
        // px.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A downward acceleration for every particle.
     */
    public ParticleSystem setAcceleration(float acceleration) {
        AccelerationInitializer initializer = new AccelerationInitializer();
        // Min and max are equal, so every particle gets exactly this acceleration with no random
        // spread.
        initializer.speedMin = acceleration;
        initializer.speedMax = acceleration;
        initializer.angleMin = 90;
        initializer.angleMax = 90;
        initializers.add(initializer);
        return this;
    }

    /**
     * Particles fade to transparent over the last millis of their life.
     */
    public ParticleSystem setFadeOut(long millis, AccelerateInterpolator interpolator) {
        AlphaModifier modifier = new AlphaModifier();
        // With timeToLive 1500 and millis 500, alpha runs from 255 at 1000 ms to 0 at 1500 ms.
        modifier.startTime = timeToLive - millis;
        modifier.endTime = timeToLive;
        modifier.duration = millis;
        modifier.startAlpha = 255;
        modifier.alphaDelta = -255;
        modifier.interpolator = interpolator;
        modifiers.add(modifier);
        return this;
    }

    public ParticleSystem setScale(float scale) {
        return setScaleRange(scale, scale);
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        ScaleInitializer initializer = new ScaleInitializer();
        initializer.scaleMin = minScale;
        initializer.scaleMax = maxScale;
        initializers.add(initializer);
        return this;
    }

    /**
     * The same speed for every particle, in a random direction.
     */
    public ParticleSystem setSpeed(float speed) {
        SpeedModuleAndRangeInitializer initializer = new SpeedModuleAndRangeInitializer();
        initializer.speedMin = speed;
        initializer.speedMax = speed;
        initializer.angleMin = 0;
        initializer.angleMax = 360;
        initializers.add(initializer);
        return this;
    }

    /**
     * Each particle spins at up to half a turn a second, either way.
     */
    public ParticleSystem enableRotation() {
        RotationSpeedInitializer initializer = new RotationSpeedInitializer();
        initializer.rotationSpeedMin = -180;
        initializer.rotationSpeedMax = 180;
        initializers.add(initializer);
        return this;
    }

    /**
     * Emits particlesPerSecond from the centre of emitter until all particles have been used.
     */
    public void emit(int particlesPerSecond, View emitter) {
        start(emitter);
        // For 50 per second this is 0.05, so onUpdate keeps emitted below 0.05 times the elapsed
        // ms, for example 8 particles by 160 ms.
        particlesPerMs = particlesPerSecond / 1000f;
        timer = new Timer();
        // Runs on a background Timer thread with fixed delay, so in this mode onUpdate is called
        // off the main thread.
        timer.schedule(new ParticleTimerTask(this), 0, FRAME_MS);
    }

    /**
     * Sends count particles from the centre of emitter at once.
     */
    public void oneShot(int count, View emitter) {
        start(emitter);
        for (int i = 0; i < count; i++) {
            // Every particle starts at time 0; once the pool is empty further calls do nothing, so
            // at most the remaining pool size is released.
            activateParticle(0);
        }
        // The animated value is the elapsed ms, the same time base as startTime 0 above; unless
        // emit ran earlier, particlesPerMs is 0, so onUpdate releases nothing more.
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                onUpdate((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                cleanup();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cleanup();
            }
        });
        animator.start();
    }

    public void burst(int count, View emitter) {
        oneShot(count, emitter);
    }

    private void start(View emitter) {
        int[] emitterLocation = new int[2];
        int[] parentLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        parentView.getLocationInWindow(parentLocation);
        // Subtracting the two window positions gives the emitter's centre within the content view:
        // an emitter at window (300, 500), 200 by 100 px, under content at (0, 80) gives (400,
        // 470).
        emitterX = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        emitterY = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;
        field = new ParticleField(parentView.getContext());
        field.particles = active;
        parentView.addView(field);
    }

    private void activateParticle(long time) {
        if (pool.isEmpty()) {
            return;
        }
        Particle particle = pool.remove(0);
        // Defaults for any value no initializer sets: scale 1, full alpha, no rotation and no
        // motion.
        particle.scale = 1f;
        particle.alpha = 255;
        particle.startRotation = 0f;
        particle.rotationSpeed = 0f;
        particle.velocityX = 0f;
        particle.velocityY = 0f;
        particle.accelerationX = 0f;
        particle.accelerationY = 0f;
        // Initializers run in the order they were added, so a later one writing the same field
        // wins.
        for (ParticleInitializer initializer : initializers) {
            initializer.initialize(particle, random);
        }
        // Subtracting the pivot centres the bitmap on the emitter point instead of placing its
        // top-left corner there.
        particle.startX = emitterX - particle.pivotX;
        particle.startY = emitterY - particle.pivotY;
        particle.x = particle.startX;
        particle.y = particle.startY;
        particle.rotation = particle.startRotation;
        particle.lifetime = timeToLive;
        particle.startTime = time;
        synchronized (active) {
            active.add(particle);
        }
        emitted++;
    }

    private void onUpdate(long time) {
        currentTime = time;
        if (particlesPerMs > 0) {
            // The while loop releases as many particles as the rate owes by this time, which can
            // be several per frame at rates above about 62 a second.
            while (!pool.isEmpty() && emitted < particlesPerMs * time) {
                activateParticle(time);
            }
        }
        synchronized (active) {
            // Walks backwards so that removing index i does not shift the particles still to be
            // visited.
            for (int i = active.size() - 1; i >= 0; i--) {
                Particle particle = active.get(i);
                // A false result from update drops the particle, and it does not go back to the
                // pool.
                if (!particle.update(time)) {
                    active.remove(i);
                }
            }
        }
        if (field != null) {
            field.postInvalidate();
        }
    }

    private void cleanup() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The field is cleared before removal is posted, so a second cleanup finds nothing to
        // remove, and removeView runs on the UI thread through post.
        ParticleField oldField = field;
        field = null;
        if (oldField != null) {
            parentView.post(() -> parentView.removeView(oldField));
        }
    }

    /**
     * Advances an emitting system one frame on the timer thread, and ends it once every particle
     * has been used and has died.
     */
    public static class ParticleTimerTask extends TimerTask {
        /**
         * Weak, so the pending timer does not keep a finished system alive; once the system is
         * collected, the task cancels itself.
         */
        private final WeakReference<ParticleSystem> systemRef;

        public ParticleTimerTask(ParticleSystem system) {
            systemRef = new WeakReference<>(system);
        }

        @Override
        public final void run() {
            ParticleSystem system = systemRef.get();
            if (system == null) {
                cancel();
                return;
            }
            // Time advances by a fixed FRAME_MS per tick, not by wall-clock time, so a delayed
            // tick slows the effect rather than skipping ahead.
            system.onUpdate(system.currentTime + FRAME_MS);
            boolean done;
            synchronized (system.active) {
                done = system.pool.isEmpty() && system.active.isEmpty();
            }
            if (done) {
                cancel();
                // cleanup removes a view, so it is posted to the main looper, and it also cancels
                // the Timer itself.
                new Handler(Looper.getMainLooper()).post(system::cleanup);
            }
        }
    }
}
