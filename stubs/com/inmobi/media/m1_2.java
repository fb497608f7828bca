/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class m1_2 {
    public static void a(m1_2 target, xi_2 value) { }
    public static void a(m1_2 target, Fk value) { }
}
