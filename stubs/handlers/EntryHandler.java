/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package handlers;

public class EntryHandler {
    public Object entry;
    public java.util.ArrayList getRules() { return null; }
    public app.dispatch4.TargetMethod findMethod(java.lang.String a0) { return null; }
}
