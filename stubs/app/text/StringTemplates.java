/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.text;

public class StringTemplates {
    public static String withPrefix(java.lang.Object a0, java.lang.String a1) { return null; }
}
