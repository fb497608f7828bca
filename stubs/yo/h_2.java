/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package yo;

public class h_2 {
    public Object complete(yo.o0 a0) { return null; }
    public Object completeExceptionally(java.lang.Throwable a0) { return null; }
}
