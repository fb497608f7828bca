/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package z0;

public interface d_2 {
    z0.h_2 build();
    void d(android.net.Uri uri);
    void n(int flags);
    void setExtras(android.os.Bundle bundle);
}
