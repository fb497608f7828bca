/*
 * Shows or removes the lobby's offer-wall badge with a count. Action 0 puts the badge back into
 * parentOfAll at its saved index and layout params if it is detached, then shows the count and
 * plays a zoom-in unless the special room is visible. Any other action sets the count, hides the
 * badge and removes it from its parent.
 */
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
                // The badge is added only when it is missing; addView throws if the view still
                // belongs to another parent.
                if (this.fragment.parentOfAll.indexOfChild(this.fragment.offerWallBadge) == -1 || this.fragment.offerWallBadge.getParent() == null) {
                    this.fragment.parentOfAll.addView(this.fragment.offerWallBadge, this.fragment.offerWallBadgeIndex, this.fragment.offerWallBadgeParams);
                }

                this.fragment.offerWallBadge.setVisibility(View.VISIBLE);
                this.fragment.offerWallBadge.setText(this.count + "");
                Animation anim = AnimationUtils.loadAnimation(this.fragment.offerWallBadge.getContext(), R.anim.zoom_in);
                anim.setAnimationListener(new SpecialRoomAnimationListener(this.fragment));
                // While specialRoomVisible is true the badge shows without animating.
                if (!this.fragment.specialRoomVisible) {
                    this.fragment.offerWallBadge.startAnimation(anim);
                }
                break;
            default:
                this.fragment.offerWallBadge.setText(this.count + "");
                this.fragment.offerWallBadge.setVisibility(View.GONE);
                this.fragment.parentOfAll.removeView(this.fragment.offerWallBadge);
        }

    }
}
