package com.nortalor.cyranix.views.main;

import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.ResponseCallback;
import com.nortalor.cyranix.views.MainActivity;

class GameOverScreen$11 implements ResponseCallback<String> {

    public final GameOverScreen screen;

    public GameOverScreen$11(GameOverScreen gameOverScreen) {
        this.screen = gameOverScreen;
    }

    @Override
    public void invoke(String str) {
        if (this.screen.getActivity() != null) {
            ((MainActivity) this.screen.getActivity()).dismissPleaseWaitDialog();
        }
        if (str != null) {
            try {
                if (MainActivity.isBlitzModeLimitedAt(str)) {
                    // isNavigationPending lets only the first response navigate, so repeated
                    // responses cannot navigate twice.
                    if (!this.screen.isNavigationPending) {
                        this.screen.isNavigationPending = true;
                        this.screen.returnToMatchScreen();
                    } else {
                        return;
                    }
                } else if (!this.screen.isNavigationPending) {
                    this.screen.isNavigationPending = true;
                    this.screen.navigateBack();
                } else {
                    return;
                }
            } catch (Exception e) {
                CommonUtil.logException(e);
                e.printStackTrace();
                // Clearing the flag after a failure lets a later response try navigating again.
                this.screen.isNavigationPending = false;
            }
        }
    }

    @Override
    public void onFailed(String str) {
    }
}
