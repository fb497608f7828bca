/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class PendingInitTask {
    public app.dispatch4.PendingInit pendingInit;
}
