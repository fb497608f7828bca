/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package launch;

public class LaunchSource {
    public LaunchSource(String callingApplicationPackage, boolean openedByApplink, int kind) { }
}
