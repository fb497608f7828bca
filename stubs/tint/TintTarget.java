/* Stand-in for an SDK-internal type that only the SDK case of a merged dispatcher of the app (ViewFlipTintListener's
 * AppBarLayout tint mode) names; the app never runs that case. Called members only. */
package tint;

import android.content.res.ColorStateList;

public class TintTarget {
    public final State state = new State();

    public void setFillColor(ColorStateList color) { state.fillColor = color; }

    public static class State {
        public ColorStateList fillColor;
    }
}
