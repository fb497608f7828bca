/* Stand-in for an SDK-internal type that only app/dispatch4/DynamicValue names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package viewutil;

public class ViewSupport {
    public static boolean isLayoutRtl(android.view.View a0) { return false; }
}
