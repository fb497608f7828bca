/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package descriptors;

public class DescriptorBuilder {
    public java.util.List<? extends Object> annotations = new java.util.ArrayList<>();
    public final java.util.ArrayList<String> elementNames = new java.util.ArrayList<>();
    public final java.util.ArrayList<DescriptorImpl> elementDescriptors = new java.util.ArrayList<>();
    public java.util.List<? extends Object> getAnnotations() { return annotations; }
    public void setAnnotations(java.util.List<? extends Object> annotations) { this.annotations = annotations; }
    public static void element(DescriptorBuilder builder, String name, DescriptorImpl descriptor) {
        builder.elementNames.add(name);
        builder.elementDescriptors.add(descriptor);
    }
}
