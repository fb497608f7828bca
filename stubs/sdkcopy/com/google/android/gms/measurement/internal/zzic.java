/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (app/*) that names it points
 * here; the app never runs that case. Called members only. */
package sdkcopy.com.google.android.gms.measurement.internal;

public class zzic {
    public zzgu f;
    public Settings e;
    public Component i;
    public android.content.Context a;
    public Events m;
    public static void j(Object component) { }
    public static void l(zzgu log) { }
    public static class Settings {
        public java.util.concurrent.atomic.AtomicBoolean deferredDeepLinkFetched;
    }
    public static class Component {
        public Object owner;
    }
    public static class Events {
        public void G(String origin, String name, android.os.Bundle params) { }
    }
}
