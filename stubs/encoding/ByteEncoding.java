/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package encoding;

public class ByteEncoding {
    public static ByteEncoding hex;
    public ByteEncoding caseVariant() { return null; }
    public String encode(byte[] bytes) { return null; }
}
