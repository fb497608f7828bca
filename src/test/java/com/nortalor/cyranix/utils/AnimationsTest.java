/*
 * Runs AnimationUtil.startParticles and AnimatorLibrary.startCoinAnimation on a plain
 * FragmentActivity whose content is a 400 by 400 FrameLayout. The tests step the animations by
 * advancing Robolectric's main looper for set durations. Particle fields are looked for among the
 * children of android.R.id.content, while coins are looked for among the children of the parent
 * passed in.
 */
package com.nortalor.cyranix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The win particles and the coin burst: what they add to the screen and what they leave behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimationsTest {
    private FragmentActivity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        parent = new FrameLayout(activity);
        activity.setContentView(parent, new ViewGroup.LayoutParams(400, 400));
        // Idling once runs the work posted during setup, so each test starts from a parent with no
        // children.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects only ParticleField children of the content view, so an empty list means every field
     * has been taken off it.
     */
    private List<ParticleField> fields() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<ParticleField> fields = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ParticleField) {
                fields.add((ParticleField) content.getChildAt(i));
            }
        }
        return fields;
    }

    @Test
    public void winParticlesFlyOutFadeAndAreRemoved() {
        AnimationUtil.startParticles(activity, parent);
        List<ParticleField> fields = fields();
        assertEquals(3, fields.size());
        assertEquals(60, fields.get(0).particles.size());

        // After 1400 ms, the first particle of the first field must have left its start point and
        // lost some alpha, where 255 is full opacity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        Particle particle = (Particle) fields.get(0).particles.get(0);
        assertTrue(particle.x != particle.startX || particle.y != particle.startY);
        assertTrue(particle.alpha < 255);

        // After 500 ms more, 1900 ms in all, no field is left in the content view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(fields().isEmpty());
    }

    @Test
    public void coinBurstReplacesTheEarlierCoins() {
        AnimatorLibrary.INSTANCE.startCoinAnimation(parent, 1000L, 50);
        AnimatorLibrary.INSTANCE.startCoinAnimation(parent, 1000L, 50);
        // Only AppCompatImageView children are counted, and after the two calls there must be
        // exactly 18.
        int coins = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof AppCompatImageView) coins++;
        }
        assertEquals(18, coins);
        // Child 0 is read with no type check; 100 ms of looper time must change its x.
        float startX = parent.getChildAt(0).getX();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(startX == parent.getChildAt(0).getX());
    }
}
