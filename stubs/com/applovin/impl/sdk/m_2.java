/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl.sdk;

public class m_2 {
    public interface d_2 {
        void onActivityResult(Object data);
    }
}
