/*
 * Handles the reply to a multiplayer quit request. A null map counts as failure: it shows a
 * something-went-wrong toast while the activity is alive and returns the quit dialog to a usable
 * state. Any non-null map, even an empty one, counts as success: it checks the lost-coins reward
 * and dismisses the dialog.
 */
package com.nortalor.cyranix.views.game;

import android.app.Dialog;
import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.listeners.OnFunction2;
import com.nortalor.cyranix.views.dialogs.DialogClickListener;
import com.nortalor.cyranix.views.dialogs.MultiplayerGameQuitDialog;

import java.util.Map;

public final class GameFragmentQuitCallback implements OnFunction2 {
    public final QuitDialogListener owner;

    public GameFragmentQuitCallback(QuitDialogListener quitDialogListener) {
        this.owner = quitDialogListener;
    }

    @Override
    public final void invoke(Object obj) {
        Map map = (Map) obj;
        GameFragment gameFragment = this.owner.fragment;
        if (map == null) {
            // The toast is skipped when the activity is finishing, but the dialog is still
            // restored.
            if (gameFragment.getContext() != null && gameFragment.getActivity() != null && !gameFragment.getActivity().isFinishing()) {
                gameFragment.getContext();
                FontCache.CustomToast customToast = FontCache.CustomToast.getInstance();
                customToast.message = gameFragment.getString(R.string.something_wrong);
                customToast.show();
            }
            MultiplayerGameQuitDialog multiplayerGameQuitDialog = gameFragment.multiplayerQuitDialog;
            if (multiplayerGameQuitDialog != null) {
                View view = multiplayerGameQuitDialog.progressButton;
                if (view != null) {
                    // Hides the progress view and re-enables quit with a fresh DialogClickListener
                    // of kind 11, so the user can try again.
                    view.setVisibility(View.GONE);
                }
                View view2 = multiplayerGameQuitDialog.quitButton;
                if (view2 != null) {
                    view2.setEnabled(true);
                    multiplayerGameQuitDialog.quitButton.setOnClickListener(new DialogClickListener(multiplayerGameQuitDialog, 11));
                }
                // Making the dialog dismissable and cancelable again lets the user close it after
                // the failure.
                gameFragment.multiplayerQuitDialog.dismissable = true;
                gameFragment.multiplayerQuitDialog.setCancelable(true);
            }
        } else {
            GameFragment.checkLostCoinsReward(gameFragment);
            Dialog dialog = gameFragment.multiplayerQuitDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
