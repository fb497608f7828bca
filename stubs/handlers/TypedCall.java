/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package handlers;

public class TypedCall {
    public TypedCall(app.dispatch4.ExecutionScope a0, boolean a1, app.dispatch4.TargetMethod a2, int a3) { }
    public TypedCall(app.dispatch4.ExecutionScope a0, boolean a1, java.util.ArrayList a2, int a3) { }
}
