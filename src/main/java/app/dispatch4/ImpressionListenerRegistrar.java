/*
 * Dispatch handler that registers its first argument as an IronSource impression data listener.
 */
package app.dispatch4;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.ArrayList;

public final class ImpressionListenerRegistrar implements CallHandler {
    @Override
    public final Object invoke(ArrayList arguments, DispatchHolder holder) {
        ImpressionDataListener listener = (ImpressionDataListener) arguments.get(0);
        IronSource.addImpressionDataListener(listener);
        // Registration produces no value, so the caller always receives null.
        return null;
    }
}
