/* Stand-in for a class of the app's own R8-built copy of an SDK. The served SDK has a class of the
 * same name whose members differ, so the SDK case of a merged dispatcher (GoResponseCallback) that names
 * it points here; the app never runs that case. Called members only. */
package sdkcopy.okio;

public class ForwardingFileSystem {
    public static Object b(ForwardingFileSystem fileSystem, okio.Path path) { return path; }
}
