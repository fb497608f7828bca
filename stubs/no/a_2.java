/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package no;

public class a_2 {
    public Object b;
    public static void a(a_2 builder, String name, Object value) { }
}
