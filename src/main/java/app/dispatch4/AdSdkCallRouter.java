/*
 * Each instance performs one fixed operation against one of several ad SDKs, chosen by the
 * selector given at construction. invoke reads its inputs from the argument list and calls a
 * single SDK getter, setter or static accessor, then returns that result, or null for setters.
 * Branches 6 and 15 instead map a string to an enum constant through a hash-then-equals lookup.
 * Branches from 25 on fetch arguments through ClaimResultCallback.getArgument with an expected
 * class rather than a bare cast.
 */
package app.dispatch4;

import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.inmobi.media.ads.network.common.model.Ad;
import com.inmobi.media.ads.network.common.model.AdResponse;
import com.inmobi.media.ads.network.common.model.AdSet;
import com.inmobi.media.ads.network.common.model.ContextData;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.request.WebRequestEvent;
import com.unity3d.services.core.webview.WebViewApp;
import com.unity3d.services.core.webview.WebViewEventCategory;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

public final class AdSdkCallRouter implements CallHandler {

    /**
     * Fixed at construction, this picks the branch that every invoke call takes. Values 0 to 28
     * each have their own case, and any other value, negative ones included, falls to the default
     * branch.
     */
    public final int selector;

    public AdSdkCallRouter(AdapterInfo adapter, int selector) {
        this.selector = selector;
    }

    /**
     * Wraps the static UnityAds listener lookup for selector 7, so the result does not depend on
     * the arguments passed in.
     */
    private final Object getUnityListener(ArrayList args, DispatchHolder holder) {
        return UnityAds.getListener();
    }

    @Override
    public final Object invoke(ArrayList args, DispatchHolder holder) {
        // Branches 0 to 24 index and cast list entries directly. A list that is too short raises
        // IndexOutOfBoundsException, and an entry of the wrong type raises ClassCastException,
        // both before any SDK call is made.
        switch (selector) {
            case 0: {
                InneractiveContentController controller = (InneractiveContentController) args.get(0);
                VideoContentListener listener = (VideoContentListener) args.get(1);
                // Setter branches return null because the SDK call gives nothing back to hand on.
                controller.setEventsListener(listener);
                return null;
            }
            case 1: {
                InneractiveFullscreenVideoContentController controller = (InneractiveFullscreenVideoContentController) args.get(0);
                return controller.getEventsListener();
            }
            case 2: {
                Ad ad = (Ad) args.get(0);
                return ad.getContextData();
            }
            case 3: {
                AdSet set = (AdSet) args.get(0);
                return set.getAds();
            }
            case 4: {
                AdSet set = (AdSet) args.get(0);
                // The boolean comes back boxed as a Boolean, since invoke returns Object.
                return set.isRewarded();
            }
            case 5: {
                AdResponse response = (AdResponse) args.get(0);
                return response.getAdSets();
            }
            case 6: {
                // A null string here throws NullPointerException at hashCode, before any matching
                // happens.
                String log = (String) args.get(0);
                // The hash code only narrows the input to one candidate string, and equals then
                // confirms it, since different strings can share a hash. A string whose hash
                // matches no case, or that fails the equals check, falls through to the null
                // return.
                switch (log.hashCode()) {
                    case 183181625: {
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebRequestEvent.COMPLETE;
                        }
                        break;
                    }
                    case 2066319421: {
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebRequestEvent.FAILED;
                        }
                        break;
                    }
                }
                return null;
            }
            case 7:
                return getUnityListener(args, holder);
            case 8:
                return ClientProperties.getGameId();
            case 9: {
                AdObject obj = (AdObject) args.get(0);
                // Hands back the tracking token as a plain byte array rather than as the token
                // object.
                return obj.getTrackingToken().toByteArray();
            }
            case 10: {
                DiagnosticEventRequestOuterClass.DiagnosticEvent event = (DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0);
                return event.getStringTagsMap();
            }
            case 11:
                return WebViewApp.getCurrentApp();
            case 12: {
                DiagnosticEventRequestOuterClass.DiagnosticEvent event = (DiagnosticEventRequestOuterClass.DiagnosticEvent) args.get(0);
                return event.getPlacementId();
            }
            // Gives the same result as selector 8.
            case 13:
                return ClientProperties.getGameId();
            case 14: {
                UnityAdsLoadOptions options = (UnityAdsLoadOptions) args.get(0);
                return options.getData();
            }
            case 15: {
                String log = (String) args.get(0);
                // Uses the same hash-then-equals lookup as selector 6, here over nine
                // WebViewEventCategory constants; any string that matches none of them gives null.
                switch (log.hashCode()) {
                    case -276710660:
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.VIDEOPLAYER;
                        }
                        break;
                    case 63879010:
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.CACHE;
                        }
                        break;
                    case -1810696374:
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.LIFECYCLE;
                        }
                        break;
                    case -54373961:
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.CONNECTIVITY;
                        }
                        break;
                    case 1167718561:
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.BROADCAST;
                        }
                        break;
                    case -1166291365:
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.STORAGE;
                        }
                        break;
                    case 1813675631:
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.REQUEST;
                        }
                        break;
                    case 1815350732:
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.RESOLVE;
                        }
                        break;
                    case 1926303783:
                        if (log.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.ADUNIT;
                        }
                        break;
                }
                return null;
            }
            case 16: {
                AdObject obj = (AdObject) args.get(0);
                return obj.getLoadOptions();
            }
            case 17: {
                AdWebViewApp app = (AdWebViewApp) args.get(0);
                // Replaces the static current app in WebViewApp, which is the value that selector
                // 11 reads back.
                WebViewApp.setCurrentApp(app);
                return null;
            }
            case 18: {
                AdResponse response = (AdResponse) args.get(0);
                return response.getPlacementId();
            }
            case 19: {
                ContextData data = (ContextData) args.get(0);
                return data.getAdvertisedContent();
            }
            case 20: {
                Ad ad = (Ad) args.get(0);
                return ad.getCreativeId();
            }
            case 21: {
                Ad ad = (Ad) args.get(0);
                return ad.getWebVast();
            }
            case 22: {
                Ad ad = (Ad) args.get(0);
                return ad.getRewards();
            }
            case 23: {
                AdObject adObject = (AdObject) args.get(0);
                return adObject.getPlacementId();
            }
            case 24: {
                CampaignEx ex = (CampaignEx) args.get(0);
                return ex.getAdType();
            }
            case 25: {
                // From this branch on, arguments are fetched through
                // ClaimResultCallback.getArgument with the expected class instead of a direct
                // cast.
                AdView adView = (AdView) ClaimResultCallback.getArgument(args, 0, AdView.class);
                AdListener listener = (AdListener) ClaimResultCallback.getArgument(args, 1, AdListener.class);
                adView.setAdListener(listener);
                return null;
            }
            case 26: {
                AdView adView = (AdView) ClaimResultCallback.getArgument(args, 0, AdView.class);
                return adView.getAdListener();
            }
            case 27: {
                AdView adView = (AdView) ClaimResultCallback.getArgument(args, 0, AdView.class);
                return adView.getAdUnitId();
            }
            case 28:
                return ((AdView) ClaimResultCallback.getArgument(args, 0, AdView.class)).getAdSize();
            // Reached for selector 29 and for every selector without its own case, so an
            // unexpected selector still treats its first argument as a NativeAdView.
            default:
                return ((NativeAdView) ClaimResultCallback.getArgument(args, 0, NativeAdView.class)).getStarRatingView();
        }
    }
}
