/*
 * Returns the ext proto list of the adcom Ad passed as the first call argument.
 */
package app.dispatch4;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdExtProtoExtractor implements CallHandler {
   @Override
   public final Object invoke(ArrayList arrayList, DispatchHolder dispatchHolder) {
      return ((Ad)arrayList.get(0)).getExtProtoList();
   }
}
