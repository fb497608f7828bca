/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package serializers;

public class TripleSerializer {
    public Serializer firstSerializer;
    public Serializer secondSerializer;
    public Serializer thirdSerializer;
    public Serializer getFirstSerializer() { return firstSerializer; }
    public Serializer getSecondSerializer() { return secondSerializer; }
    public Serializer getThirdSerializer() { return thirdSerializer; }
}
