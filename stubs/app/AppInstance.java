/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package app;

public class AppInstance {
    public android.content.Context context;
    public Options options;
    public void checkNotDeleted() { }
    public static class Options {
        public String apiKey;
    }
}
