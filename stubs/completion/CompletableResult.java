/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package completion;

public class CompletableResult {
    public boolean set(Object value) { return false; }
    public boolean setException(Throwable error) { return false; }
}
