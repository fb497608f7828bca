/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public static void f(com.applovin.impl.m0_2 value, a_3 listener, a_2 target, com.google.android.ump.FormError error) { }
    public static class a_3 { }
}
