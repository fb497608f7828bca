/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package og;

public class g_2 {
    public g_2(android.view.ContentInfo info) { }
}
