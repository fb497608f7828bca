/*
 * Returns the body of the ApiAdResponse at index 0 of the argument list, ignoring the dispatch
 * state.
 */
package app.dispatch4;

import com.smaato.sdk.core.api.ApiAdResponse;

import java.util.ArrayList;

public final class ApiResponseBodyExtractor
  implements CallHandler
{
  @Override
  public final Object invoke(ArrayList params, DispatchHolder state)
  {
    return ((ApiAdResponse)params.get(0)).getBody();
  }
}
