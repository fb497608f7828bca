/*
 * Handles the two buttons of the arena game-over screen. Action 0 captures a screenshot for
 * sharing, and any other action claims the arena coin reward by posting to the rewards server,
 * whose reply ArenaClaimCallback processes. The fragment's coinsCollectedCalled flag keeps a
 * second claim from being posted while one is set.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards;
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.MainActivity;

import org.json.JSONObject;

public final class ArenaClickListener implements View.OnClickListener {
    public final int action;
    public final ArenaGameOverFragment fragment;

    public ArenaClickListener(ArenaGameOverFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.new ScreenShot(new ArenaGameOverFragment.ShareShotCallback(this.fragment)).execute(new Void[0]);
                return;
            default:
                if (this.fragment.getActivity() != null) {
                    if (this.fragment.coinsCollectedCalled) {
                        FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                        toast.message = this.fragment.getString(R.string.arena_bonus_alreay_claimed);
                        toast.show();
                    }
                    if (!this.fragment.coinsCollectedCalled) {
                        // The flag is set before the request, so a second tap gets the toast
                        // instead of a second post. ArenaClaimCallback clears it on a failure code
                        // but not on 200 or 201.
                        this.fragment.coinsCollectedCalled = true;
                        if (this.fragment.getActivity() != null) {
                            ((MainActivity) this.fragment.getActivity()).setStatusSafely(false);
                        }
                        // When there is no server URL, nothing is posted and coinsCollectedCalled
                        // is cleared so the claim can be made later.
                        if (GoRewards.hasServerUrl()) {
                            // An empty JSON body is sent, and ArenaClaimCallback is wrapped in
                            // GoResponseCallback to handle the reply.
                            GoRewards.post("/v1/rewards/mission/claim", new JSONObject(), new GoResponseCallback(new ArenaClaimCallback(this.fragment), 11));
                        } else {
                            this.fragment.coinsCollectedCalled = false;
                            ((MainActivity) this.fragment.getActivity()).dismissPleaseWaitDialog();
                        }
                    }
                }
                return;
        }
    }
}
