/*
 * Returns the slot id of the FiveAdInterface at index 0 of the arguments; the state is unused.
 */
package app.dispatch4;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdSlotExtractor
  implements CallHandler
{
  @Override
  public final Object invoke(ArrayList params, DispatchHolder state)
  {
    return ((FiveAdInterface)params.get(0)).getSlotId();
  }
}
