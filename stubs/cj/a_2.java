/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SwitchAction) name; the app never runs those cases. Called members only. */
package cj;

public class a_2 {
    public final java.util.concurrent.CountDownLatch a = new java.util.concurrent.CountDownLatch(1);
}
