/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package results;

public class ResultRegistry {
    public java.util.Map<Integer, String> requestCodeToKey = new java.util.HashMap<>();
    public java.util.Map<String, Object> keyToCallback = new java.util.HashMap<>();
    public java.util.Map<String, Object> pendingResults = new java.util.HashMap<>();
    public java.util.Map<String, Object> parsedPendingResults = new java.util.HashMap<>();
    public java.util.Set<String> launchedKeys = new java.util.HashSet<>();
    public boolean dispatchResult(int requestCode, int resultCode, android.content.Intent data) { return false; }
}
