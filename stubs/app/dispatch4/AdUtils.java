/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class AdUtils {
    public static Object appendMessage(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.StringBuilder a3) { return null; }
    public static String buildMessage(java.lang.String a0, java.lang.String a1, java.lang.StringBuilder a2) { return null; }
    public static Object logEvent(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2, boolean a3, boolean a4, boolean a5) { return null; }
    public static Object appendPart(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.StringBuilder a3) { return null; }
    public static java.lang.String buildString(java.lang.String a0, java.lang.String a1, java.lang.StringBuilder a2) { return null; }
    public static String appendAndBuild(java.lang.String a0, java.lang.String a1, java.lang.StringBuilder a2) { return null; }
}
