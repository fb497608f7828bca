/* Stand-in for an SDK-internal type that only the SDK cases of the merged listener
 * views.holders.AnimationUpdateDispatcher name; the app never runs those cases. Called members only. */
package graphics;

public class Colors {
    public static int withAlpha(int color, float alpha) {
        return (color & 0x00ffffff) | (Math.round(alpha * 255) << 24);
    }
}
