/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package jsontree;

public class TreeEncoder {
    public final java.util.ArrayList<Object> tagStack = new java.util.ArrayList<>();
    public java.util.ArrayList<Object> getTagStack() { return tagStack; }
    public void putElement(String tag, jsonelement.JsonNode node) { }
}
