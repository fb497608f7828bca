/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (app/*) that names it points
 * here; the app never runs that case. Called members only. */
package sdkcopy.com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void h(MediationServiceImpl target, com.applovin.impl.e3_2 adapter, java.util.Map<?, ?> first, java.util.Map<?, ?> second, android.app.Activity activity) { }
}
