/*
 * Returns the ad SDK's resource id for the insert-ad image view, whatever arguments are passed in.
 */
package app.dispatch4;

import com.bytedance.sdk.openadsdk.R$id;

import java.util.ArrayList;

public final class InsertAdImageIdProvider implements CallHandler {
	@Override
	public final Object invoke(ArrayList args, DispatchHolder holder) {
	    return R$id.tt_insert_ad_img;
    }
}
