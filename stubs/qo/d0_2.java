/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged lambdas
 * (utils/LazyValueFactory 7-11) name; the app never runs those cases. Called members only. */
package qo;

public class d0_2 {
    public static final d0_2 b = new d0_2();
}
