/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package p;

public interface i_2 {
    boolean g(p.k menu, android.view.MenuItem item);
    void r(p.k menu);
}
