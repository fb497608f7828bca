/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ or are not public, so auth/internal/MultiTypeHolder, a merged SDK copy that no job of the
 * app runs, points here. Called members only. */
package sdkcopy.com.google.android.gms.ads.internal;

public class zzk {
    public Timing h;
    public static class Timing {
        public void e(int code, long elapsedMillis, Object first, Object second, String message) { }
        public void b(int code, long elapsedMillis) { }
    }
}
