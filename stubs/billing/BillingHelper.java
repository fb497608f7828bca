/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package billing;

public class BillingHelper {
    public static final BillingHelper instance = new BillingHelper();
    public static java.util.List<Object> getPurchases(android.content.Context context, Object billingService) { return new java.util.ArrayList<>(); }
    public Class<?> findClass(android.content.Context context, String name) { return null; }
    public java.lang.reflect.Method findMethod(Class<?> type, String name) { return null; }
    public java.util.List<Object> toPurchaseList(Object history) { return new java.util.ArrayList<>(); }
    public Object queryInAppHistory(android.content.Context context, Object billingService) { return null; }
    public Object queryHistory(android.content.Context context, String type, Object billingService) { return null; }
}
