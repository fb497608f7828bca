/*
 * Call handler that reads argument 0 as a ResponseInfo through AdUtils.getArg and returns its
 * loaded ad source response info.
 */
package app.dispatch4;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import java.util.ArrayList;

public final class LoadedAdSourceExtractor implements CallHandler {
    @Override
    public final Object invoke(ArrayList arrayList, DispatchHolder dispatchHolder) {
        return ((ResponseInfo) AdUtils.getArg(arrayList, 0, ResponseInfo.class)).getLoadedAdSourceResponseInfo();
    }
}
