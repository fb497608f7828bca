/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package x7;

public class a_2 extends w7.r_2 {
    public a_2(nc.c_2 loader) { }
}
