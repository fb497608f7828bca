/* Stand-in for an SDK-internal type that only platform/adapters/GenericAdapter, a merged copy of SDK factories and
 * media adapters that no job of the app runs, names. Called members only. */
package androidx.databinding;

public interface d_2 {
    y_2 q(x_2 target, int id, java.lang.ref.ReferenceQueue<?> queue);
}
