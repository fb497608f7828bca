/*
 * Script function returning the banner view of the PAGBannerAd passed first; any other first
 * argument fails the cast.
 */
package app.dispatch4;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;

import java.util.ArrayList;

public final class BannerViewFunction implements ScriptFunction {

    @Override
    public final Object invoke(ArrayList fnArgs, DispatchHolder sender) {
        return ((PAGBannerAd) fnArgs.get(0)).getBannerView();
    }

}
