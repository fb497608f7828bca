/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package auth.status;

public class StatusMapper {
    public static com.google.android.gms.common.api.Status forMessage(String message) { return null; }
}
