/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser and app/library/TypedHolder name: merged SDK copies that no job of the
 * app runs. Called members only. */
package com.ironsource.adqualitysdk.sdk.i;

public class u144b extends java.lang.RuntimeException {
    public u144b(int a0, java.lang.Exception a1, java.lang.String a2) { }
    public u144b(int a0, Object a1, java.lang.String a2) { }
}
