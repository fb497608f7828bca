/*
 * Posted to make an image on the rewarded-ads fragment visible. Both action codes do the same
 * thing: the image is shown only when it is not null and the fragment still has an activity;
 * otherwise nothing visible changes.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.widget.ImageView;

public final class RewardAdsImageRunnable implements Runnable {
    public final RewardAdsFragment fragment;
    public final ImageView imageView;
    public final int action;

    public RewardAdsImageRunnable(RewardAdsFragment rewardAdsFragment, ImageView imageView, int i) {
        this.action = i;
        this.fragment = rewardAdsFragment;
        this.imageView = imageView;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ImageView imageView = this.imageView;
                if (imageView != null) {
                    // Requiring an activity skips the change once the fragment is no longer
                    // attached.
                    if (this.fragment.getActivity() != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.fragment.getClass();
                }
                return;
            default:
                ImageView imageView2 = this.imageView;
                if (imageView2 != null) {
                    if (this.fragment.getActivity() != null) {
                        imageView2.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                this.fragment.getClass();
                return;
        }
    }
}
