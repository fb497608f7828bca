/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package s1;

public class b_2 {
    public java.util.Map<Object, Object> a() { return new java.util.HashMap<>(); }
    public <T> void d(e_2<T> key, T value) { }
    public void c(e_2<?> key) { }
}
