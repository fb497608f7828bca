/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package serializers;

public class GeneratedDescriptor {
    public String[] elementNames = new String[0];
    public String[] getElementNames() { return elementNames; }
    public descriptors.DescriptorImpl getElementDescriptor(int index) { return null; }
}
