/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package u2;

public class z_2 {
    public z_2(app.dispatch4.m3 builder) { }
}
