/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ or are not public, so auth/internal/MultiTypeHolder, a merged SDK copy that no job of the
 * app runs, points here. Called members only. */
package sdkcopy.androidx.viewpager2.widget;

public class ViewPager2 extends android.view.ViewGroup {
    public boolean r;
    public ViewPager2(android.content.Context context) { super(context); }
    public int getCurrentItem() { return 0; }
    public void c(int item) { }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) { }
}
