/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.mbridge.msdk.system;

public class a_2 {
    public static void d(a_2 target, boolean flag) { }
}
