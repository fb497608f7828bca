/* Stand-in for app.library.TypedHolder, a class of the app's R8-built SDK copies that stays out of the build with the
 * other foreign SDK files (build-excludes.txt). The SDK cases of DispatchWrapper that name it point here;
 * the app never runs those cases. Called members only. */
package sdkcopy.app.library;

public class TypedHolder {
    public Object value;
    public Object get() { return null; }
}
