/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so app/holder/PayloadHolder, a merged copy of SDK holders and callbacks that no
 * job of the app runs, points here. Called members only. */
package sdkcopy.androidx.coordinatorlayout.widget;

public class CoordinatorLayout extends android.widget.FrameLayout {
    public Object n;
    public boolean o;
    public CoordinatorLayout(android.content.Context context) { super(context); }
    public static class Behavior {
        public viewcompat.InsetsSnapshot onApplyWindowInsets(CoordinatorLayout parent, android.view.View child, viewcompat.InsetsSnapshot insets) { return insets; }
    }
}
