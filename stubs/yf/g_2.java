/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package yf;

public class g_2 {
    public android.content.Context a;
    public Options c = new Options();
    public void b() { }
    public static class Options { public String b; }
}
