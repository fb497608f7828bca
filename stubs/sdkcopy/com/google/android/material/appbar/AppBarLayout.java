/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (app/*) that names it points
 * here; the app never runs that case. Called members only. */
package sdkcopy.com.google.android.material.appbar;

public class AppBarLayout extends android.widget.LinearLayout {
    public Object g;
    public android.graphics.drawable.Drawable x;
    public Integer y;
    public int w;
    public java.util.ArrayList<Object> r = new java.util.ArrayList<>();
    public java.util.LinkedHashSet<Object> s = new java.util.LinkedHashSet<>();
    public AppBarLayout(android.content.Context context) { super(context); }
    public int getTopInset() { return 0; }
}
