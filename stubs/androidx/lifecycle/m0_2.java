/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package androidx.lifecycle;

public class m0_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public a0_2 f = new a0_2();
}
