/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package compat;

public class BroadcastHelper {
    public static void sendBroadcast(android.content.Context context, android.content.Intent intent, android.os.Bundle options) { }
    public static android.app.BroadcastOptions prepare(android.app.BroadcastOptions options) { return null; }
}
