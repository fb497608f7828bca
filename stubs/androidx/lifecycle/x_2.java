/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package androidx.lifecycle;

public interface x_2 {
    default Registry getLifecycle() { return null; }

    interface Registry {
        void a(Object observer);
    }
}
