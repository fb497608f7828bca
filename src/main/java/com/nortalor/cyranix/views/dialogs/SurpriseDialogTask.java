/*
 * Posted steps of the surprise dialog's animations, picked by kind. Kind 0 plays the gift sound if
 * sound is on, kinds 1 and 3 hide the claim button and reset its alpha, and kind 2 writes the coin
 * total. Any other kind lays a full-size FrameLayout over the dialog's root view and schedules the
 * later steps. Each step checks its view or context for null first, so a task that runs once the
 * views are gone does nothing.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.media.SoundHandler;

public final class SurpriseDialogTask implements Runnable {
    public final SurpriseDialog dialog;
    public final int kind;

    public SurpriseDialogTask(SurpriseDialog surpriseDialog, int i) {
        this.kind = i;
        this.dialog = surpriseDialog;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                Context context = this.dialog.getContext();
                if (context != null && UserPreferences.getInstance(context).isSoundOn()) {
                    SoundHandler.playSound(SoundHandler.giftAppearSound);
                    return;
                }
                return;
            case 1:
                SurpriseDialog surpriseDialog = this.dialog;
                View view = surpriseDialog.claimButtonParent;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    // Alpha returns to 1 after hiding, so the view is fully opaque when it is
                    // shown again.
                    surpriseDialog.claimButtonParent.setAlpha(1.0f);
                    return;
                }
                return;
            case 2:
                TextView textView = this.dialog.totalCoinsText;
                if (textView != null) {
                    // The total is formatted by getCoinCountText with 10000 as its second
                    // argument, and all spaces are stripped from the result.
                    textView.setText(Utilities.getCoinCountText(Storage.getTotalCoins(), 10000L).replace(" ", ""));
                    return;
                }
                return;
            case 3:
                SurpriseDialog surpriseDialog2 = this.dialog;
                View view2 = surpriseDialog2.claimButtonParent;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    surpriseDialog2.claimButtonParent.setAlpha(1.0f);
                    return;
                }
                return;
            default:
                SurpriseDialog surpriseDialog3 = this.dialog;
                // getView() is the fragment's root view, null before it is created or after it is
                // destroyed; the cast below requires that root to be a ViewGroup.
                View view3 = surpriseDialog3.getView();
                if (view3 != null) {
                    FrameLayout frameLayout = new FrameLayout(view3.getContext());
                    ((ViewGroup) view3).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Timeline: DialogActionTask kind 6 runs as soon as the queue reaches it, the
                    // coin text updates at 1000 ms and DialogActionTask kind 7 runs at 1400 ms,
                    // both delays counted from this run.
                    view3.post(new DialogActionTask(6, frameLayout, view3));
                    view3.postDelayed(new SurpriseDialogTask(surpriseDialog3, 2), 1000);
                    view3.postDelayed(new DialogActionTask(7, surpriseDialog3, view3), 1400);
                    return;
                }
                return;
        }
    }
}
