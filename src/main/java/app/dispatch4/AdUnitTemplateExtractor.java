/*
 * Returns the template settings of the AdPayload.AdUnit at index 0 of the arguments; the dispatch
 * state is not used.
 */
package app.dispatch4;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class AdUnitTemplateExtractor
  implements CallHandler
{
  @Override
  public final Object invoke(ArrayList params, DispatchHolder state)
  {
    return ((AdPayload.AdUnit)params.get(0)).getTemplateSettings();
  }
}
