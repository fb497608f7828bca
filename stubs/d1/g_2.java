/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package d1;

public class g_2 {
    public static android.os.Handler b(android.os.Looper looper) { return null; }
}
