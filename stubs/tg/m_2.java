/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package tg;

public class m_2 {
    public static void a(m_2 controller) { }
    public Store m;
    public Source e;
    public com.google.android.gms.tasks.TaskCompletionSource<Object> q;
    public static class Store {
        public void t(Object key, Object value) { }
    }
    public static class Source {
        public Object a;
    }
}
