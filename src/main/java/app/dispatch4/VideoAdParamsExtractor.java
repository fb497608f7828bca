/*
 * Returns the ad parameters of the VideoAdController at index 0 of the argument list; the dispatch
 * state is unused.
 */
package app.dispatch4;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.VideoAdController;

public final class VideoAdParamsExtractor
  implements CallHandler
{
  @Override
  public final Object invoke(ArrayList params, DispatchHolder state)
  {
    return ((VideoAdController)params.get(0)).getAdParams();
  }
}
