/*
 * Turns a placement-type name into an InMobi PlacementType, or null when the name is unknown.
 */
package app.dispatch4;

import com.inmobi.ads.AdContainer;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

public final class PlacementTypeMapper implements CallHandler {
   @Override
   public final Object invoke(ArrayList arrayList, DispatchHolder dispatchHolder) {
      // The first argument must be a non-null String, since hashCode is called on it directly.
      String string = (String)arrayList.get(0);
      // Stays -1 unless both the hash and equals match, so an unknown or colliding name returns
      // null.
      byte type = -1;
      int hash = string.hashCode();
      // Maps the type name to an index by its hash, then confirms with equals
      switch (hash) {
         case -1097819034:
            if (string.equals(StringFog.decrypt("", ""))) {
               type = 1;
            }
            break;
         case 1554700484:
            if (string.equals(StringFog.decrypt("", ""))) {
               type = 0;
            }
      }
      // Index 0 maps to INLINE and index 1 to FULLSCREEN.
      if (type != 0) {
         if (type != 1) {
            return null;
         } else {
            return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
         }
      } else {
         return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
      }
   }
}
