/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package kotlin.jvm.internal;

public class i0_2 {
    public String a(boolean convertPrimitiveToWrapper) { return toString(); }
}
