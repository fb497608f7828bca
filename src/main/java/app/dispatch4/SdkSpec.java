/*
 * Describes one ad SDK integration chosen by an index, with cases for 0 through 10 and a default
 * branch for every other value. For each index it supplies a name string, the SDK's entry class, a
 * version string and a factory for the matching adapter. Indexes 0 and 7 return a null name and
 * null class when ClassAvailability accepts an alternative, SdkSpec(1) or MobileAdsAdapterInfo
 * respectively. Indexes 3 to 6 share the IronSourceAdQuality class but create different adapters.
 */
package app.dispatch4;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.google.android.gms.ads.MobileAds;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.mbridge.msdk.MBridgeSDK;
import com.unity3d.services.UnityServices;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class SdkSpec extends AdapterBase {
    /**
     * Selects the branch in every method; any value outside 0 to 10 behaves like the default
     * branch.
     */
    public final int index;

    public SdkSpec(int index) {
        this.index = index;
    }

    @Override
    public final String getSdkName() {
        switch (this.index) {
            case 0:
                // Index 0 reports no name while SdkSpec(1) is available, and getSdkClass mirrors
                // this check, so the two methods stay consistent.
                return ClassAvailability.isAvailable(new SdkSpec(1)) ? null : StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                return StringFog.decrypt("", "");
            case 5:
                return StringFog.decrypt("", "");
            case 6:
                return StringFog.decrypt("", "");
            case 7:
                // Index 7 behaves the same way, yielding null while MobileAdsAdapterInfo is
                // available.
                return ClassAvailability.isAvailable(new MobileAdsAdapterInfo()) ? null : StringFog.decrypt("", "");
            case 8:
                return StringFog.decrypt("", "");
            case 9:
                return StringFog.decrypt("", "");
            case 10:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final Class getSdkClass() {
        switch (this.index) {
            case 0:
                return ClassAvailability.isAvailable(new SdkSpec(1)) ? null : AdUnitActivity.class;
            case 1:
                return UnityServices.class;
            case 2:
                return InMobiSdk.class;
            case 3:
            case 4:
            case 5:
            case 6:
                return IronSourceAdQuality.class;
            case 7:
                return ClassAvailability.isAvailable(new MobileAdsAdapterInfo()) ? null : MobileAds.class;
            case 8:
                return MBridgeSDK.class;
            case 9:
                return AppLovinSdk.class;
            case 10:
                return AdSettings.class;
            default:
                return InneractiveAdManager.class;
        }
    }

    @Override
    public final String getAdapterVersion() {
        switch (this.index) {
            case 0:
                return StringFog.decrypt("", "");
            case 1:
                return StringFog.decrypt("", "");
            case 2:
                return StringFog.decrypt("", "");
            case 3:
                return StringFog.decrypt("", "");
            case 4:
                return StringFog.decrypt("", "");
            case 5:
                return StringFog.decrypt("", "");
            case 6:
                return StringFog.decrypt("", "");
            case 7:
                return StringFog.decrypt("", "");
            case 8:
                return StringFog.decrypt("", "");
            case 9:
                return StringFog.decrypt("", "");
            case 10:
                return StringFog.decrypt("", "");
            default:
                return StringFog.decrypt("", "");
        }
    }

    @Override
    public final AdapterInfo createAdapter() {
        switch (this.index) {
            case 0:
                return new UnityAdUnitAdapter(StringFog.decrypt("", ""));
            case 1:
                return new UnityServicesAdapter(StringFog.decrypt("", ""));
            case 2:
                return new InMobiAdapter(StringFog.decrypt("", ""));
            case 3:
                // Indexes 3 and 4 build the same adapter class and differ only in the trailing
                // mode argument, 0 or 1.
                return new IronSourceAdapter(StringFog.decrypt("", ""), 0);
            case 4:
                return new IronSourceAdapter(StringFog.decrypt("", ""), 1);
            case 5:
                return new IronSourceAuxAdapter(StringFog.decrypt("", ""));
            case 6:
                return new IronSourceExtAdapter(StringFog.decrypt("", ""));
            case 7:
                // A failing class lookup selects the compatibility adapter
                try {
                    if (AdUtils.class.getName().equals("")) {
                        Class.forName(StringFog.decrypt("", ""));
                    }
                } catch (Throwable th) {
                    // Throwable is caught, so both ClassNotFoundException and linkage errors from
                    // the lookup reach this branch.
                    return new MobileAdsCompatAdapter(StringFog.decrypt("", ""));
                }
                return new MobileAdsAdapter(StringFog.decrypt("", ""));
            case 8:
                return new MBridgeAdapter(StringFog.decrypt("", ""));
            case 9:
                return new AppLovinAdapter(StringFog.decrypt("", ""));
            case 10:
                return new FacebookAdsAdapter(StringFog.decrypt("", ""));
            default:
                return new InneractiveAdapter(StringFog.decrypt("", ""));
        }
    }
}
