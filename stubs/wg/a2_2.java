/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package wg;

public class a2_2 {
    public Object C(java.lang.String a0) { return null; }
}
