/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package app.dispatch4;

public class KeyValueStore {
    public static String tableName;
    public android.database.sqlite.SQLiteDatabase database;
    public String read(String key) { return null; }
    public void write(String key, String value) { }
}
