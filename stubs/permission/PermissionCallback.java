/* Stand-in for an SDK-internal type that only the SDK cases of the merged listener
 * views.holders.AnimationUpdateDispatcher name; the app never runs those cases. Called members only. */
package permission;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class PermissionCallback {
    public State state;
    public TimeInterpolator interpolator;
    public ValueAnimator animator;

    public static class State {
        public float fraction;
    }
}
