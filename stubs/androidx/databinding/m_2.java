/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package androidx.databinding;

public interface m_2 {
    void p(Object listener);
    void q(Object listener);
    void i(androidx.lifecycle.x_2 owner);
}
