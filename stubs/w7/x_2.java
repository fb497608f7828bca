/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package w7;

public class x_2 {
    public Object b(Class<?> modelClass, Class<?> dataClass) { return null; }
}
