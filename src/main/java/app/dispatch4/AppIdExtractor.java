/*
 * Call handler that casts the first argument to a Vungle AppNode and returns its app id, ignoring
 * the holder.
 */
package app.dispatch4;

import com.vungle.ads.internal.model.AppNode;

import java.util.ArrayList;

public final class AppIdExtractor implements CallHandler {
    @Override
    public final Object invoke(ArrayList arrayList, DispatchHolder dispatchHolder) {
        return ((AppNode) arrayList.get(0)).getAppId();
    }
}
