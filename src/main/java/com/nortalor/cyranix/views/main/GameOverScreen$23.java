package com.nortalor.cyranix.views.main;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.dialogs.WowOnGameOverDialog;

class GameOverScreen$23 implements WowOnGameOverDialog.FirstTimeLaunchDialogCallback {

    public final GameOverScreen screen;

    public GameOverScreen$23(GameOverScreen gameOverScreen) {
        this.screen = gameOverScreen;
    }

    @Override
    public void onResponse(Object obj) {
        if (this.screen.getActivity() != null) {
            if (obj != null) {
                MainActivity.isMatchStarted = true;
                ((MainActivity) this.screen.getActivity()).onBackPressed();
            } else if (this.screen.liveMatchParent != null && this.screen.liveMatchParent.getVisibility() == 0 && this.screen.rootView != null) {
                AnimationUtil.startEmphasis(this.screen.liveMatchParent, this.screen.rootView.findViewById(R.id.emphasisParentlive_match), this.screen.rootView.findViewById(R.id.emphasisShinelive_match));
            }
        }
    }
}
