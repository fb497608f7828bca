/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package app.dispatch4;

public class m3 {
    public boolean a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
