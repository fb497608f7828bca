package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.nortalor.cyranix.R;

public final class LobbyBadgeRunnable implements Runnable {
    public final int action;
    public final LobbyFragment fragment;
    public final int count;

    public LobbyBadgeRunnable(LobbyFragment fragment, int count, int action) {
        this.action = action;
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Adds the badge back only when it is not already in this layout, so repeated runs
                // do not add it twice.
                if (this.fragment.parentOfAllLayout.indexOfChild(this.fragment.offerWallBadgeText) == -1 || this.fragment.offerWallBadgeText.getParent() == null) {
                    this.fragment.parentOfAllLayout.addView(this.fragment.offerWallBadgeText, this.fragment.indiggIconIndex, this.fragment.indiggIconLayoutParams);
                }

                this.fragment.offerWallBadgeText.setVisibility(View.VISIBLE);
                this.fragment.offerWallBadgeText.setText(this.count + "");
                Animation anim = AnimationUtils.loadAnimation(this.fragment.offerWallBadgeText.getContext(), R.anim.zoom_in);
                anim.setAnimationListener(new LobbyFragment$13(this.fragment));
                // While the special room is visible, the badge still shows its count but the
                // zoom-in is skipped.
                if (!this.fragment.specialRoomVisible) {
                    this.fragment.offerWallBadgeText.startAnimation(anim);
                }
                break;
            default:
                // The count is set even though the badge is then hidden and removed from the
                // layout.
                this.fragment.offerWallBadgeText.setText(this.count + "");
                this.fragment.offerWallBadgeText.setVisibility(View.GONE);
                this.fragment.parentOfAllLayout.removeView(this.fragment.offerWallBadgeText);
        }

    }
}
