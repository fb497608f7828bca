/*
 * Describes the Maio SDK integration: the MaioAds class it reports, plus adapter info, name and
 * version built from fixed strings.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

import jp.maio.sdk.android.MaioAds;

public final class MaioAdapter extends AdapterBase {

   @Override
   public final Class getSdkClass() {
      return MaioAds.class;
   }

   @Override
   public final AdapterInfo createAdapterInfo() {
      return new SdkAdapter(StringFog.decrypt("", ""));
   }

   @Override
   public final String getAdapterName() {
      return StringFog.decrypt("", "");
   }

   @Override
   public final String getVersion() {
      return StringFog.decrypt("", "");
   }
}
