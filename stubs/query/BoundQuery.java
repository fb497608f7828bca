/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package query;

public class BoundQuery {
    public static BoundQuery acquire(int argCount, String sql) { return new BoundQuery(); }
    public void bindString(int index, String value) { }
    public void release() { }
}
