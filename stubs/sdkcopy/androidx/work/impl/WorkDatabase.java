/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (app/*) that names it points
 * here; the app never runs that case. Called members only. */
package sdkcopy.androidx.work.impl;

public class WorkDatabase {
    public SpecDao u() { return null; }
    public static class SpecDao {
        public Database database;
    }
    public static class Database {
        public void b() { }
        public android.database.Cursor m(query.BoundQuery query) { return null; }
    }
}
