/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package j2;

public class x_2 {
    public static boolean f(java.lang.String mimeType) { return false; }
}
