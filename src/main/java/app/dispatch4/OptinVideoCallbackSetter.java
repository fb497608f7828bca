/*
 * Installs the callback at index 1 on the PresageOptinVideo at index 0 and returns null, since the
 * call has no result; the state is unused.
 */
package app.dispatch4;

import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.ArrayList;

public final class OptinVideoCallbackSetter
  implements CallHandler
{
  @Override
  public final Object invoke(ArrayList params, DispatchHolder state)
  {
    ((PresageOptinVideo)params.get(0)).setOptinVideoCallback((PresageOptinVideoCallback)params.get(1));
    return null;
  }
}
