/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package com.google.android.gms.internal.ads;

public class oc_2 {
    public static String k(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
}
