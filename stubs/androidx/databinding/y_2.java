/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package androidx.databinding;

public class y_2 {
    public y_2(x_2 binding, int localFieldId, Object listener, java.lang.ref.ReferenceQueue<?> queue) { }
}
