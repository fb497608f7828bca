/*
 * Takes the ad container in the first argument and returns its data model; a first entry of
 * another type raises ClassCastException.
 */
package app.dispatch4;

import com.inmobi.ads.AdContainer;

import java.util.ArrayList;

public final class AdContainerDataModelProvider implements CallHandler {
    @Override
    public final Object invoke(ArrayList args, DispatchHolder holder) {
        AdContainer container = (AdContainer) args.get(0);
        return container.getDataModel();
    }
}
