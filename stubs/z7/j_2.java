/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package z7;

public interface j_2 {
    w7.r_2 o(w7.x_2 multiFactory);
}
