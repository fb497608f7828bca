/* Stand-in for an SDK-internal type that only platform/adapters/GenericAdapter, a merged copy of SDK factories and
 * media adapters that no job of the app runs, names. Called members only. */
package androidx.databinding;

public class w_2 {
    public y_2 a;
    public w_2(x_2 target, int id, java.lang.ref.ReferenceQueue<?> queue) { }
}
