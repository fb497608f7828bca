/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SwitchAction) name; the app never runs those cases. Called members only. */
package no;

public class b_2 {
    public b_2(Object descriptor, Object owner) { }
}
