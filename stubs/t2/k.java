/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package t2;

public class k {
    public static Object w(android.view.ContentInfo.Builder a0, android.net.Uri a1) { return null; }
    public static Object v(android.view.ContentInfo.Builder a0, int a1) { return null; }
    public static Object x(android.view.ContentInfo.Builder a0, android.os.Bundle a1) { return null; }
    public static Object j(android.content.ClipData a0, int a1) { return null; }
}
