/*
 * Fetches the first argument as a RewardedAd through AdUtils.getArgument and returns its reward
 * item; the state is unused.
 */
package app.dispatch4;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

import java.util.ArrayList;

public final class RewardItemExtractor
  implements CallHandler
{
  @Override
  public final Object invoke(ArrayList params, DispatchHolder state)
  {
    return ((RewardedAd)AdUtils.getArgument(params, 0, RewardedAd.class)).getRewardItem();
  }
}
