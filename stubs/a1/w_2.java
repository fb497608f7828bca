/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package a1;

public interface w_2 {
    boolean k(android.view.View view);
}
