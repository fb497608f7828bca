/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (SwitchAction) that names
 * it points here; the app never runs that case. Called members only. */
package sdkcopy.okhttp3.internal.http2;

public class Http2Connection {
    public Writer x;
    public void b(okhttp3.internal.http2.ErrorCode connectionCode, okhttp3.internal.http2.ErrorCode streamCode, java.io.IOException cause) { }

    public static class Writer {
        public void k(boolean ack, int payload1, int payload2) throws java.io.IOException { }
    }
}
