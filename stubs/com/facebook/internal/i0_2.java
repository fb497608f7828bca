/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.facebook.internal;

public class i0_2 {
    public static f0_2 k(String appId, boolean refresh) { return null; }
    public static final java.util.concurrent.ConcurrentLinkedQueue<Object> e = new java.util.concurrent.ConcurrentLinkedQueue<>();
    public static void d() { }
}
