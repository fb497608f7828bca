/*
 * Animates one of five coins on the arena game-over screen flying to a given point. The mode picks
 * the coin, its clone view, and which of the fragment's position arrays receives the coin's
 * measured location. Each run measures the original coin, places the clone on that spot, swaps
 * their visibility, and starts a 400 ms translation of the clone. The position arrays are fields
 * of the fragment, and each run of the matching mode overwrites one of them.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

public final class ArenaViewFlyRunnable implements Runnable {
    /**
     * Fragment that owns every coin view, clone view and position array used below.
     */
    public final ArenaGameOverFragment fragment;
    /**
     * Selects the coin: 0 is coin5, 1 to 3 are coin1 to coin3, and any other value goes to coin4.
     */
    public final int mode;
    /**
     * Translation target for the clone, with index 0 read as x and index 1 as y.
     */
    public final int[] location;

    public ArenaViewFlyRunnable(ArenaGameOverFragment fragment, int[] location, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // This runnable may fire after the fragment is detached, so nothing is measured or
                // animated unless the fragment still has an activity and is added.
                if (fragment.getActivity() == null || !fragment.isAdded()) {
                    return;
                }
                fragment.coin5Image.getLocationInWindow(fragment.coinBottomPositions);
                // setX and setY work by setting translation, so the clone starts over the
                // original. The animation then drives translationX and translationY to location,
                // so its end point is the clone's layout position offset by location, not location
                // itself.
                fragment.coin5CloneImage.setX(fragment.coinBottomPositions[0]);
                fragment.coin5CloneImage.setY(fragment.coinBottomPositions[1]);
                fragment.coin5CloneImage.setVisibility(View.VISIBLE);
                // The original is hidden so that only the moving clone is seen, and the listener
                // attached below receives the end of the clone's animation.
                fragment.coin5Image.setVisibility(View.INVISIBLE);
                fragment.coin5CloneImage.animate().translationX(location[0]).translationY(location[1]).setDuration(400).setListener(new ArenaGameOverFragment.Coin5CloneHideListener(fragment)).start();
                return;
            }
            case 1: {
                if (fragment.getActivity() == null || !fragment.isAdded()) {
                    return;
                }
                fragment.coin1Image.getLocationInWindow(fragment.coinStartPositions);
                fragment.coin1CloneImage.setX(fragment.coinStartPositions[0]);
                fragment.coin1CloneImage.setY(fragment.coinStartPositions[1]);
                fragment.coin1CloneImage.setVisibility(View.VISIBLE);
                fragment.coin1Image.setVisibility(View.INVISIBLE);
                fragment.coin1CloneImage.animate().translationX(location[0]).translationY(location[1]).setDuration(400).setListener(new ArenaGameOverFragment.Coin1CloneHideListener(fragment)).start();
                return;
            }
            case 2: {
                if (fragment.getActivity() == null || !fragment.isAdded()) {
                    return;
                }
                fragment.coin2Image.getLocationInWindow(fragment.coinMidPositions);
                fragment.coin2CloneImage.setX(fragment.coinMidPositions[0]);
                fragment.coin2CloneImage.setY(fragment.coinMidPositions[1]);
                fragment.coin2CloneImage.setVisibility(View.VISIBLE);
                fragment.coin2Image.setVisibility(View.INVISIBLE);
                fragment.coin2CloneImage.animate().translationX(location[0]).translationY(location[1]).setDuration(400).setListener(new ArenaGameOverFragment.Coin2CloneHideListener(fragment)).start();
                return;
            }
            case 3: {
                if (fragment.getActivity() == null || !fragment.isAdded()) {
                    return;
                }
                fragment.coin3Image.getLocationInWindow(fragment.coinEndPositions);
                fragment.coin3CloneImage.setX(fragment.coinEndPositions[0]);
                fragment.coin3CloneImage.setY(fragment.coinEndPositions[1]);
                fragment.coin3CloneImage.setVisibility(View.VISIBLE);
                fragment.coin3Image.setVisibility(View.INVISIBLE);
                fragment.coin3CloneImage.animate().translationX(location[0]).translationY(location[1]).setDuration(400).setListener(new ArenaGameOverFragment.Coin3CloneHideListener(fragment)).start();
                return;
            }
            // Any mode other than 0 to 3, including negative values, animates coin4 using the top
            // position array.
            default: {
                if (fragment.getActivity() == null || !fragment.isAdded()) {
                    return;
                }
                fragment.coin4Image.getLocationInWindow(fragment.coinTopPositions);
                fragment.coin4CloneImage.setX(fragment.coinTopPositions[0]);
                fragment.coin4CloneImage.setY(fragment.coinTopPositions[1]);
                fragment.coin4CloneImage.setVisibility(View.VISIBLE);
                fragment.coin4Image.setVisibility(View.INVISIBLE);
                fragment.coin4CloneImage.animate().translationX(location[0]).translationY(location[1]).setDuration(400).setListener(new ArenaGameOverFragment.Coin4CloneHideListener(fragment)).start();
            }
        }
    }
}
