/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package com.facebook.internal;

public class z0_2 {
    public static String f() { return null; }
}
