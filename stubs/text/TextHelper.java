/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package text;

public class TextHelper {
    public boolean updateTypeface(android.graphics.Typeface typeface) { return false; }
    public void recalculate(boolean force) { }
}
