/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl;

public class s1_2 {
    public static void e(s1_2 target, String first, String second, Throwable error) { }
}
