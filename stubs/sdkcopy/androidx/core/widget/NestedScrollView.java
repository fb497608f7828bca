/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so app/holder/PayloadHolder, a merged copy of SDK holders and callbacks that no
 * job of the app runs, points here. Called members only. */
package sdkcopy.androidx.core.widget;

public class NestedScrollView extends android.widget.FrameLayout {
    public android.widget.OverScroller d;
    public float verticalScrollFactorCompat;
    public NestedScrollView(android.content.Context context) { super(context); }
    public void k(int velocityY) { }
}
