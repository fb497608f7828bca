/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class DebugLog {
    public static Object log(java.lang.String a0, java.lang.String a1, boolean a2) { return null; }
    public static Object debug(java.lang.String a0) { return null; }
    public static Object info(java.lang.String a0) { return null; }
    public static Object warn(java.lang.String a0, java.lang.String a1, Object a2, boolean a3) { return null; }
    public static Object error(java.lang.String a0) { return null; }
}
