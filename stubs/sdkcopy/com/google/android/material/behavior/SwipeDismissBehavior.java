/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ or are not public, so auth/internal/MultiTypeHolder, a merged SDK copy that no job of the
 * app runs, points here. Called members only. */
package sdkcopy.com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public int e;
    public ki.b_2 b;
    public boolean w(android.view.View view) { return false; }
}
