/*
 * Returns the name of the Placement at index 0 of the argument list; the dispatch state is
 * ignored.
 */
package app.dispatch4;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.ArrayList;

public final class PlacementNameExtractor
  implements CallHandler
{
  @Override
  public final Object invoke(ArrayList params, DispatchHolder state)
  {
    return ((Placement)params.get(0)).getName();
  }
}
