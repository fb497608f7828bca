/*
 * Turns a creative-type name, passed as the first argument, into an InMobi AdUnit.AdCreativeType
 * constant, or null when the name is not recognized.
 */
package app.dispatch4;

import com.inmobi.ads.AdUnit;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class AdCreativeTypeMapper implements CallHandler {
   @Override
   public final Object invoke(ArrayList arrayList, DispatchHolder dispatchHolder) {
      String string = (String)arrayList.get(0);
      // -1 marks an unmatched name. It stays -1 when a hash matches but equals fails, so a hash
      // collision cannot pick the wrong constant.
      byte type = -1;
      int hash = string.hashCode();
      // Maps the type name to an index by its hash, then confirms with equals
      switch (hash) {
         case 235669401:
            if (string.equals(StringFog.decrypt("", ""))) {
               type = 0;
            }
            break;
         case -1357644918:
            if (string.equals(StringFog.decrypt("", ""))) {
               type = 1;
            }
            break;
         case -2102692847:
            if (string.equals(StringFog.decrypt("", ""))) {
               type = 2;
            }
      }
      // Index 0 gives UNSUPPORTED_OR_UNKNOWN, 1 gives VIDEO, 2 gives DISPLAY, and -1 falls through
      // to null.
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               return null;
            }
            return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
         }
         return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
      }

      return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
   }
}
