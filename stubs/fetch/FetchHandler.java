/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package fetch;

public class FetchHandler {
    public FetchStorage storage;
    public java.util.concurrent.Executor executor;
    public FetchStorage getStorage() { return storage; }
    public java.util.concurrent.Executor getExecutor() { return executor; }
    public FetchResponse fetchFromBackend(String installationId, String token, java.util.Date date, java.util.Map<String, String> headers)
            throws com.google.firebase.remoteconfig.FirebaseRemoteConfigException { return null; }
}
