/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package androidx.appcompat.widget;

public interface y0_2 {
    int d();
    int r();
    int getHeight();
    int getWidth();
    android.view.ViewGroup.LayoutParams getLayoutParams();
}
