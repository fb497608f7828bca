/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package b6;

public class i_2 {
    public Object d;
}
