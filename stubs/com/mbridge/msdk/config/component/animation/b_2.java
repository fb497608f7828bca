/* Stand-in for an SDK-internal type that only the SDK cases of the merged listener
 * views.holders.AnimationUpdateDispatcher name; the app never runs those cases. Called members only. */
package com.mbridge.msdk.config.component.animation;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

public class b_2 {
    public static void b(GradientDrawable drawable, ValueAnimator animator) { }

    public static void d(ImageView view, ValueAnimator animator) { }

    public static void e(TextView view, ValueAnimator animator) { }
}
