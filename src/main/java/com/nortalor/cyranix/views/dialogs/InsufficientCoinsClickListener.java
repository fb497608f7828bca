/*
 * Handles InsufficientCoinsRewardDialog clicks. Type 0 closes the dialog and asks onWatchVideo to
 * show a rewarded ad. Any other type closes it and starts a multiplayer match from the lobby
 * through the host MainActivity.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.main.LobbyFragment;

public final class InsufficientCoinsClickListener implements View.OnClickListener {
    public final int type;
    public final InsufficientCoinsRewardDialog dialog;

    public InsufficientCoinsClickListener(InsufficientCoinsRewardDialog insufficientCoinsRewardDialog, int i) {
        this.type = i;
        this.dialog = insufficientCoinsRewardDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        InsufficientCoinsRewardDialog insufficientCoinsRewardDialog = this.dialog;
        switch (i) {
            case 0:
                insufficientCoinsRewardDialog.dismiss();
                insufficientCoinsRewardDialog.onWatchVideo.showRewardAds();
                return;
            default:
                insufficientCoinsRewardDialog.dismiss();
                MainActivity mainActivity = insufficientCoinsRewardDialog.activity;
                // Drops MainActivity's reference to this dialog once it is closed.
                mainActivity.insufficientCoinsDialog = null;
                LobbyFragment lobbyFragment = mainActivity.getLobbyFragment();
                if (lobbyFragment != null) {
                    // The match starts only when a lobby fragment exists; the lastActionTime and
                    // isGameRestoring resets below run either way.
                    lobbyFragment.startMultiplayerMatch(0);
                }
                mainActivity.lastActionTime = 0L;
                mainActivity.isGameRestoring = false;
                return;
        }
    }
}
