/*
 * Returns the click URL of the AdResponse at index 0 of the argument list; the state is ignored.
 */
package app.dispatch4;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class ClickUrlExtractor
  implements CallHandler
{
  @Override
  public final Object invoke(ArrayList params, DispatchHolder state)
  {
    return ((AdResponse)params.get(0)).getClickUrl();
  }
}
