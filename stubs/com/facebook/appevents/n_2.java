/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, SwitchAction) name; the app never runs those cases. Called members only. */
package com.facebook.appevents;

public class n_2 {
    public static descriptors.DescriptorImpl e(String serialName, Object kind, Object[] typeParameters) {
        descriptors.DescriptorImpl descriptor = new descriptors.DescriptorImpl();
        descriptor.name = serialName;
        return descriptor;
    }
    public static Object d(String serialName, Object kind, no.g_2[] typeParameters, Object builder) { return null; }
}
