/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so app/dispatch4/DispatchHolder and app/holder/PayloadHolder, merged SDK copies that no job of the app runs, point here.
 * Called members only. */
package sdkcopy.com.google.android.gms.common.api.internal;

public interface zabu {
    void e(android.os.Bundle bundle);
    void n(int cause);
    void s(com.google.android.gms.common.ConnectionResult result);
}
