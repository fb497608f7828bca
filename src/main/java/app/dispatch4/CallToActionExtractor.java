/*
 * Fetches the first argument as a UnifiedNativeAdView through AdUtils.getArgument and returns its
 * registered call-to-action view; the state is unused.
 */
package app.dispatch4;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

public final class CallToActionExtractor
  implements CallHandler
{
  @Override
  public final Object invoke(ArrayList params, DispatchHolder state)
  {
    return ((UnifiedNativeAdView)AdUtils.getArgument(params, 0, UnifiedNativeAdView.class)).getCallToActionView();
  }
}
