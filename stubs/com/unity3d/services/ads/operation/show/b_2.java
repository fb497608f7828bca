/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SwitchAction) name; the app never runs those cases. Called members only. */
package com.unity3d.services.ads.operation.show;

public class b_2 implements Runnable {
    public b_2(int kind, Object target, String message) { }
    @Override public void run() { }
}
