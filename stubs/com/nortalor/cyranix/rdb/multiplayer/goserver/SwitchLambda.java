/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SwitchAction) name; the app never runs those cases. Called members only. */
package com.nortalor.cyranix.rdb.multiplayer.goserver;

public class SwitchLambda {
    public SwitchLambda(Object target, int kind) { }
}
