/*
 * Returns the vastScenario field of the VastParsingResult at index 0; the dispatch state is not
 * used.
 */
package app.dispatch4;

import com.smaato.sdk.video.ad.VastParsingResult;

import java.util.ArrayList;

public final class VastScenarioExtractor
  implements CallHandler
{
  @Override
  public final Object invoke(ArrayList params, DispatchHolder state)
  {
    return ((VastParsingResult)params.get(0)).vastScenario;
  }
}
