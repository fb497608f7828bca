/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.facebook.appevents;

public class f_2 {
    public f_2(int size) { }
    public java.util.Set<b_2> e() { return new java.util.HashSet<>(); }
}
