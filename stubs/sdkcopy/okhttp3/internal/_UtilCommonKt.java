/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (SwitchAction) that names
 * it points here; the app never runs that case. Called members only. */
package sdkcopy.okhttp3.internal;

public class _UtilCommonKt {
    /** Closes quietly: a failure to close is dropped. */
    public static void b(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }
}
