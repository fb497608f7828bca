/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (SwitchAction) that names
 * it points here; the app never runs that case. Called members only. */
package sdkcopy.okhttp3.internal.ws;

public class RealWebSocket {
    public okhttp3.internal.connection.RealCall h;
}
