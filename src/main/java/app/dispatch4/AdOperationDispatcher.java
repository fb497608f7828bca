/*
 * Runs one of twenty-nine fixed operations on ad SDK objects through a single CallHandler entry
 * point, chosen by an integer selector fixed at construction. Each call to invoke reads its
 * receiver, and any further argument, by position from the argument list. It then either returns a
 * getter's result or calls a setter and returns null. Selectors 0 to 28 each map to one operation,
 * and any other value reaches a default branch that always throws. The DispatchHolder is passed
 * only to readAdIdNumber, which does not read it.
 */
package app.dispatch4;

import android.content.Context;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.impl.sdk.AppLovinBroadcastManager;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;

public final class AdOperationDispatcher implements CallHandler {
    /**
     * Picks the branch taken by invoke; it is set once in the constructor and never changed.
     */
    public final int selector;

    /**
     * The adapter argument is not stored, so only the selector affects behaviour.
     */
    public AdOperationDispatcher(AdapterInfo adapter, int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(ArrayList args, DispatchHolder state) {
        // Each selector value is bound to exactly one case, so renumbering a case changes the
        // meaning of every stored selector value.
        switch (selector) {
            case 0:
                // The NativeAdView getters (cases 0 to 4, 8, 9, 13 and 15) each return one asset
                // view. They read the view at index 0 through AdUtils.getArgument with the
                // expected class rather than a raw cast.
                return ((NativeAdView) AdUtils.getArgument(args, 0, NativeAdView.class)).getStoreView();
            case 1:
                return ((NativeAdView) AdUtils.getArgument(args, 0, NativeAdView.class)).getPriceView();
            case 2:
                return ((NativeAdView) AdUtils.getArgument(args, 0, NativeAdView.class)).getAdvertiserView();
            case 3:
                return ((NativeAdView) AdUtils.getArgument(args, 0, NativeAdView.class)).getMediaView();
            case 4:
                return ((NativeAdView) AdUtils.getArgument(args, 0, NativeAdView.class)).getImageView();
            // Setter cases take the target at index 0 and the listener at index 1, and return null
            // because the call has no result.
            case 5:
                ((MBBannerView) args.get(0)).setBannerAdListener((BannerAdListener) args.get(1));
                return null;
            case 6:
                // Here and in several later cases, args.get(0) is cast straight to the SDK type. A
                // null first argument then throws NullPointerException, and an argument of another
                // type throws ClassCastException.
                return ((MaxAd) args.get(0)).getCreativeId();
            case 7:
                return ((AppLovinAd) args.get(0)).getZoneId();
            case 8:
                return ((NativeAdView) AdUtils.getArgument(args, 0, NativeAdView.class)).getIconView();
            case 9:
                return ((NativeAdView) AdUtils.getArgument(args, 0, NativeAdView.class)).getHeadlineView();
            case 10:
                return ((AppLovinAd) args.get(0)).getType();
            case 11:
                return ((AppLovinAd) args.get(0)).getSize();
            case 12:
                // Delegates to readAdIdNumber, which returns the boxed ad id number of the
                // AppLovinAd at index 0.
                return this.readAdIdNumber(args, state);
            case 13:
                return ((NativeAdView) AdUtils.getArgument(args, 0, NativeAdView.class)).getBodyView();
            case 14:
                ((AppLovinInterstitialAdDialog) args.get(0))
                        .setAdVideoPlaybackListener((AppLovinAdVideoPlaybackListener) args.get(1));
                return null;
            case 15:
                return ((NativeAdView) AdUtils.getArgument(args, 0, NativeAdView.class)).getCallToActionView();
            case 16:
                return ((AppLovinNativeAdImpl) args.get(0)).getIconUri();
            case 17:
                ((AppLovinInterstitialAdDialog) args.get(0)).setAdClickListener((AppLovinAdClickListener) args.get(1));
                return null;
            // Both the view and the listener are fetched through getArgument, unlike the raw casts
            // used by the other setter cases.
            case 18:
                ((AdManagerAdView) AdUtils.getArgument(args, 0, AdManagerAdView.class))
                        .setAdListener((AdListener) AdUtils.getArgument(args, 1, AdListener.class));
                return null;
            case 19:
                return ((CampaignEx) args.get(0)).getId();
            case 20:
                ((AppLovinNativeAdImpl) args.get(0)).setEventListener((AppLovinNativeAdEventListener) args.get(1));
                return null;
            case 21:
                return ((AdManagerAdView) AdUtils.getArgument(args, 0, AdManagerAdView.class)).getAdListener();
            case 22:
                return ((AdManagerAdView) AdUtils.getArgument(args, 0, AdManagerAdView.class)).getAdUnitId();
            case 23:
                return ((AppLovinNativeAdImpl) args.get(0)).getMainImageUri();
            case 24:
                return ((AdObject) args.get(0)).getOpportunityId();
            case 25:
                ((BannerView) args.get(0)).setListener((BannerView.IListener) args.get(1));
                return null;
            case 26:
                return ((AppOpenAd) AdUtils.getArgument(args, 0, AppOpenAd.class)).a();
            case 27:
                {
                    // Expects exactly three arguments: a Context, a topic and a subscriber name.
                    // The topic is wrapped in a new CommunicatorSubscriber, which is registered on
                    // the communicator instance for that context.
                    Context context = (Context) args.get(0);
                    String topic = (String) args.get(1);
                    String subscriberName = (String) args.get(2);
                    AppLovinCommunicator.getInstance(context).subscribe(new CommunicatorSubscriber(topic), subscriberName);
                    return null;
                }
            case 28:
                return ((AppLovinCommunicatorMessage) args.get(0)).getMessageData();
            // Any selector outside 0 to 28 lands here. The first two arguments are cast to a
            // broadcast manager and a receiver, and IncompatibleClassChangeError is then thrown in
            // every case.
            default:
                {
                    AppLovinBroadcastManager manager = (AppLovinBroadcastManager) args.get(0);
                    AppLovinBroadcastManager.Receiver receiver = (AppLovinBroadcastManager.Receiver) args.get(1);
                    throw new IncompatibleClassChangeError();
                }
        }
    }

    /**
     * Reads the ad id number from the AppLovinAd at index 0; state is accepted but not read.
     */
    private Object readAdIdNumber(ArrayList args, DispatchHolder state) {
        return ((AppLovinAd) args.get(0)).getAdIdNumber();
    }
}
