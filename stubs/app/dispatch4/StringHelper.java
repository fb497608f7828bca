/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class StringHelper {
    public static Object appendTo(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.StringBuilder a3) { return null; }
    public static String finish(java.lang.String a0, java.lang.String a1, java.lang.StringBuilder a2) { return null; }
}
