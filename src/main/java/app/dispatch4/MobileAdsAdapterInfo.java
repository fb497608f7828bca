/*
 * Describes one ad SDK integration to the adapter framework. The SDK name, adapter version and
 * adapter name are constant strings, the SDK is identified by the MobileAds class, and
 * createAdapter builds a new AdapterImpl on each call.
 */
package app.dispatch4;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class MobileAdsAdapterInfo extends AdapterBase {
  @Override
  public final String getSdkName() {
    return StringFog.decrypt("",
            "");
  }

  @Override
  public final Class getSdkClass() {
    return MobileAds.class;
  }

  @Override
  public final String getAdapterVersion() {
    return StringFog.decrypt("", "");
  }

  @Override
  public final String getAdapterName() {
    return StringFog.decrypt("", "");
  }

  @Override
  public final AdapterInfo createAdapter() {
    return new AdapterImpl(StringFog.decrypt("", ""));
  }
}
