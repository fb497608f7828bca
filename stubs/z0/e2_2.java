/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package z0;

public class e2_2 {
    public int a() { return 0; }
    public int b() { return 0; }
    public int c() { return 0; }
}
