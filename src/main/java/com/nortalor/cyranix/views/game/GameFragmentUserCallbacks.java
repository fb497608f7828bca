/*
 * Two callbacks share one value field whose type depends on the use: a String id for
 * onPushDataReceived and a DistributionFinishListener for onResponse, and any other type throws
 * ClassCastException. The push callback saves a mapping from that id to the received uId and
 * queues the uId in pendingCards. The response callback finishes by calling onCardsDistributed in
 * both of its branches.
 */
package com.nortalor.cyranix.views.game;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.contracts.MainActivityCallBacks;
import com.nortalor.cyranix.presenter.DistributionFinishListener;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.utils.FontCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class GameFragmentUserCallbacks implements MainActivityCallBacks, Callback {
    public final GameFragment fragment;
    public final Object value;

    public GameFragmentUserCallbacks(GameFragment gameFragment, Object obj) {
        this.fragment = gameFragment;
        this.value = obj;
    }

    @Override // com.nortalor.cyranix.contracts.MainActivityCallBacks
    public void onPushDataReceived(HashMap map) {
        GameFragment gameFragment = this.fragment;
        String fbId = (String) this.value;
        Objects.toString(map);
        if (gameFragment.getActivity() == null || map == null) {
            return;
        }
        String userId = (String) map.get("uId");
        LogInUtil.getInstance().saveFbMapping(fbId, userId);
        // pendingCards is created on first use; since it is a list, a uId that arrives twice is
        // added twice.
        if (gameFragment.pendingCards == null) {
            gameFragment.pendingCards = new ArrayList<>();
        }
        gameFragment.pendingCards.add(userId);
    }

    @Override // com.nortalor.cyranix.contracts.Callback
    public void onResponse(Object t) {
        DistributionFinishListener distributionFinishListener = (DistributionFinishListener) this.value;
        // A null response skips the power-up; a non-null one sets isPowerUpByAds, shows the
        // power-up toast and enables the see-cards button before distribution finishes.
        if (t == null) {
            distributionFinishListener.onCardsDistributed();
            return;
        }
        GameFragment gameFragment = this.fragment;
        gameFragment.isPowerUpByAds = true;
        gameFragment.getActivity();
        FontCache.CustomToast customToast = FontCache.CustomToast.getInstance();
        customToast.message = gameFragment.getString(R.string.powerup_toast);
        customToast.show();
        gameFragment.setupSeeCardsButton(true);
        distributionFinishListener.onCardsDistributed();
    }
}
