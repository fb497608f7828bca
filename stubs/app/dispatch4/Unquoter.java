/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class Unquoter {
    public static Object unquote(java.lang.String a0) { return null; }
    public Object unquote(java.lang.Object a0) { return null; }
}
