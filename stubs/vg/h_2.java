/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package vg;

public class h_2 {
    public void j(String sessionId, String userId) { }
    public void h(String sessionId, java.util.Map<String, String> keys, boolean internal) { }
    public void i(String sessionId, java.util.List<?> rollouts) { }
}
