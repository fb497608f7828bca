/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package billing;

public class PurchaseLogger {
    public static Object billingService;
    public static void logPurchases(android.content.Context context, java.util.List<?> purchases, boolean subscriptions) { }
}
