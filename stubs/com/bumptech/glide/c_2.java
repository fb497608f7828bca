/* Stand-in for an SDK-internal type that only the SDK case of a merged dispatcher of the app (ViewFlipTintListener's
 * AppBarLayout tint mode) names; the app never runs that case. Called members only. */
package com.bumptech.glide;

public class c_2 {
    /** The colour fraction of the way from start to end, each ARGB channel blended. */
    public static int r(float fraction, int start, int end) {
        int color = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int a = (start >>> shift) & 0xff, b = (end >>> shift) & 0xff;
            color |= (Math.round(a + (b - a) * fraction) & 0xff) << shift;
        }
        return color;
    }
}
