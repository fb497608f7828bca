/*
 * Click listener for the surprise dialog's buttons, with kind picking the action. Kind 0 starts a
 * rewarded ad for opening the box, kind 1 marks the box opened and claims it, and any other kind
 * closes the dialog and forwards the click to its close listener.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.FragmentCloseClickListener;
import com.nortalor.cyranix.views.MainActivity;

public final class SurpriseDialogClickListener implements android.view.View.OnClickListener {
    public final SurpriseDialog dialog;
    public final int kind;

    public SurpriseDialogClickListener(SurpriseDialog surpriseDialog, int i) {
        this.kind = i;
        this.dialog = surpriseDialog;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SurpriseDialog surpriseDialog = this.dialog;
                // Without a context or activity the click is ignored; the cast requires the host
                // to be MainActivity.
                if (surpriseDialog.getContext() != null && surpriseDialog.getActivity() != null) {
                    // When isActivityVisible is false only the no_internet toast appears and no ad
                    // is requested.
                    if (!((MainActivity) surpriseDialog.getActivity()).isActivityVisible) {
                        if (surpriseDialog.getContext() != null) {
                            surpriseDialog.getContext();
                            FontCache.CustomToast instance = FontCache.CustomToast.getInstance();
                            instance.message = surpriseDialog.getString(R.string.no_internet);
                            instance.show();
                            return;
                        }
                        return;
                    }
                    View view2 = surpriseDialog.openButtonParent;
                    if (view2 != null) {
                        view2.setEnabled(false);
                    }
                    // The ad gets two callbacks bound to this dialog: a SurpriseDialogAdCallback
                    // and a RewardedAdCallback of kind 6.
                    InitRewardedAds.INSTANCE.showRewardedAd(new SurpriseDialogAdCallback(surpriseDialog), new RewardedAdCallback(surpriseDialog, 6));
                    LottieAnimationView lottieAnimationView = surpriseDialog.animationView;
                    if (lottieAnimationView != null) {
                        // A repeat count of 0 stops the animation after its current run instead of
                        // looping while the ad plays.
                        lottieAnimationView.setRepeatCount(0);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SurpriseDialog surpriseDialog2 = this.dialog;
                // isOpened is set before claimSurpriseBox runs, so that method already sees the
                // box as opened.
                surpriseDialog2.isOpened = true;
                surpriseDialog2.claimSurpriseBox();
                return;
            default:
                SurpriseDialog surpriseDialog3 = this.dialog;
                // The dialog is dismissed first and the close listener then gets the same clicked
                // view; a null listener just skips that call.
                surpriseDialog3.dismiss();
                FragmentCloseClickListener fragmentCloseClickListener = surpriseDialog3.listener;
                if (fragmentCloseClickListener != null) {
                    fragmentCloseClickListener.onClick(view);
                    return;
                }
                return;
        }
    }
}
