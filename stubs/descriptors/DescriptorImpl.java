/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package descriptors;

public class DescriptorImpl {
    public String name;
    public String[] elementNames = new String[0];
    public DescriptorImpl[] elementDescriptors = new DescriptorImpl[0];
    public String[] getElementNames() { return elementNames; }
    public DescriptorImpl[] getElementDescriptors() { return elementDescriptors; }
    public String serialName() { return name; }
}
