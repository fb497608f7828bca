/*
 * Attaches the banner event listener given as the second argument to the banner view given as the
 * first, and returns null because the call only has a side effect.
 */
package app.dispatch4;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;

import java.util.ArrayList;

public final class BannerListenerBinder implements CallHandler {
    @Override
    public final Object invoke(ArrayList args, DispatchHolder holder) {
        BannerAdView view = (BannerAdView) args.get(0);
        BannerAdEventListener listener = (BannerAdEventListener) args.get(1);
        view.setBannerAdEventListener(listener);
        return null;
    }
}
