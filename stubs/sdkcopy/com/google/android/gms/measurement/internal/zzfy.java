/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so platform/adapters/GenericAdapter, a merged copy of SDK factories and media
 * adapters that no job of the app runs, points here. Called members only. */
package sdkcopy.com.google.android.gms.measurement.internal;

public class zzfy {
    public static Object a;
}
