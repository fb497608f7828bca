/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package w7;

public class b_2 extends r_2 {
    public b_2(android.content.res.Resources resources, Object uriLoader) { }
}
