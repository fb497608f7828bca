/*
 * Reads the adId field of the VastScenarioCreativeData given as the first argument. The holder
 * argument is ignored.
 */
package app.dispatch4;

import com.smaato.sdk.video.vast.model.VastScenarioCreativeData;

import java.util.ArrayList;

public final class VastAdIdExtractor implements CallHandler {
   @Override
   public final Object invoke(ArrayList arrayList, DispatchHolder dispatchHolder) {
      return ((VastScenarioCreativeData)arrayList.get(0)).adId;
   }
}
