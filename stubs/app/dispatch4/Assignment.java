/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package app.dispatch4;

public class Assignment extends app.dispatch4.Node {
    public Assignment(app.dispatch4.NameNode a0, app.dispatch4.Node a1) { }
}
