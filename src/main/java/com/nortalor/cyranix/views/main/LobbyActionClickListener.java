package com.nortalor.cyranix.views.main;

import android.view.View;

import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.CommonActionHandler;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Handles a tap on a promotion dialog built from a JSON payload.
 */
public final class LobbyActionClickListener implements View.OnClickListener {
    public final LobbyFragment fragment;
    public final JSONObject json;

    public LobbyActionClickListener(LobbyFragment fragment, JSONObject json) {
        this.fragment = fragment;
        this.json = json;
    }

    @Override
    public final void onClick(View view) {

        try {
            if (this.fragment.getActivity() != null) {
                this.fragment.dismissPromotion();
                // A subType other than "-1" becomes a local push-message dispatch of that type.
                // The JSON's own type is overwritten, msg defaults to empty and title to
                // "Cyranix".
                String subAction = this.json.optString("subType", "-1");
                if (!subAction.equals("-1")) {
                    this.json.put("type", subAction);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("type", subAction);
                    map.put("msg", this.json.optString("msg", ""));
                    map.put("title", this.json.optString("title", "Cyranix"));
                    CommonActionHandler.dispatchFcmMessage(this.fragment.getActivity(), map);
                } else {
                    String url = this.json.optString("url", "");
                    // The url "open_shop_coins", in any case, opens the shop; any other
                    // value, including empty, goes to openUrl.
                    if (url == null || !url.equalsIgnoreCase("open_shop_coins")) {
                        CommonUtil.openUrl(this.fragment.getActivity(), url);
                    } else {
                        this.fragment.openShop();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        } finally {
            // Dismissed again in finally so the dialog closes even when dispatch throws or the
            // fragment has no activity.
            this.fragment.dismissPromotion();
        }
    }
}
