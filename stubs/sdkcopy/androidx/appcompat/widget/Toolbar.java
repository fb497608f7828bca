/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no job of
 * the app runs, points here. Called members only. */
package sdkcopy.androidx.appcompat.widget;

public class Toolbar extends android.view.ViewGroup {
    public MenuHost G;
    public Toolbar(android.content.Context context) { super(context); }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { }
    public static class MenuHost {
        public boolean a(android.view.MenuItem item) { return false; }
    }
}
