/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package nc;

public class c_2 {
    public c_2(yh.d_2 builder, int kind) { }
    public String encode(Object value) { return String.valueOf(value); }
    public c_2(int a0) { }
}
