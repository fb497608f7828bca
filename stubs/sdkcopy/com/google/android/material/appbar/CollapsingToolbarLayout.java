/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no job of
 * the app runs, points here. Called members only. */
package sdkcopy.com.google.android.material.appbar;

public class CollapsingToolbarLayout extends android.widget.FrameLayout {
    public Object E;
    public CollapsingToolbarLayout(android.content.Context context) { super(context); }
}
