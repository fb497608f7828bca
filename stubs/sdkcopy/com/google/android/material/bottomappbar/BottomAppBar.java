/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ or are not public, so auth/internal/MultiTypeHolder, a merged SDK copy that no job of the
 * app runs, points here. Called members only. */
package sdkcopy.com.google.android.material.bottomappbar;

public class BottomAppBar {
    public boolean g0, h0, i0;
    public int m0, n0, o0;
    public android.animation.Animator U, T;
    public void G() { }
    public void F() { }
}
