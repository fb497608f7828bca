/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.facebook.appevents;

public class l_2 {
    public static java.util.concurrent.ScheduledThreadPoolExecutor c;
    public l_2(android.content.Context context, String applicationId) { }
    public void g(android.os.Bundle parameters, String eventName) { }
}
