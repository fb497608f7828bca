/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package app.cyranix.callbacks;

public class b_2 {
    public b_2(String applicationId, z_2 environment, a_2 androidInfo) { }
}
