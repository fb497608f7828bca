/* Stand-in for an SDK-internal type that only the SDK case of a merged dispatcher of the app (ViewFlipTintListener's
 * AppBarLayout tint mode) names; the app never runs that case. Called members only. */
package searchbar;

import android.content.res.ColorStateList;

public class SearchBarListener {
    public SearchBar searchBar;

    public static class SearchBar {
        public ColorStateList W;
        public int U;
        public tint.TintTarget l0;
    }
}
