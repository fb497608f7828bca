/*
 * Call handler that casts the first argument to a Vungle Advertisement and returns its ad market
 * id, ignoring the holder.
 */
package app.dispatch4;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class AdMarketIdExtractor implements CallHandler {
    @Override
    public final Object invoke(ArrayList arrayList, DispatchHolder dispatchHolder) {
        return ((Advertisement) arrayList.get(0)).getAdMarketId();
    }
}
