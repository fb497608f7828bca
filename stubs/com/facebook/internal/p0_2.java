/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package com.facebook.internal;

public enum p0_2 {
    ;
    public Object d() { return null; }
}
