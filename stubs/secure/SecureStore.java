/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package secure;

public class SecureStore {
    public Object store;
    public Object cipher;
    public SecureStore(android.content.Context context, String sharedPrefsName, String assetsJsonName) { }
}
