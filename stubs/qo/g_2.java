/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged lambdas
 * (utils/LazyValueFactory 7-11) name; the app never runs those cases. Called members only. */
package qo;

public class g_2 {
    public static final g_2 b = new g_2();
}
