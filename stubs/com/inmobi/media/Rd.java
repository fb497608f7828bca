/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SwitchAction) name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class Rd {
    public static Object a(Rd target) { return null; }
}
