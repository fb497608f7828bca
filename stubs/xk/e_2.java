/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package xk;

public class e_2 {
    public tk.g_2.Listener c;
}
