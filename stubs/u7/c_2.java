/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package u7;

public class c_2 {
    public c_2(android.content.Context context) { }
}
