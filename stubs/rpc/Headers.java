/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package rpc;

public class Headers {
    public static Object asciiMarshaller;
    public void put(MetadataKey key, String value) { }
}
