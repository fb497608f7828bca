/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ or are not public, so app/library/TypedHolder, a merged SDK copy that no job of the
 * app runs, points here. Called members only. */
package sdkcopy.com.google.android.gms.measurement.internal;

public class zzgu {
    public String J() { return null; }
    public zzgs g, h, i, j, k, l, m, n, o;
}
