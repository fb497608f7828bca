/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package bi;

public class b_2 {
    public b_2(int kind, Object first, Object second, Object third) { }
}
