/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package z0;

public class y0_2 {
    public static java.util.WeakHashMap a;
}
