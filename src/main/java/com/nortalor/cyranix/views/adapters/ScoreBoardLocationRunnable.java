/*
 * Reports where the row's player1Text sits in the window, together with its height and width, to
 * the adapter listener's animate call.
 */
package com.nortalor.cyranix.views.adapters;

import android.view.View;

public final class ScoreBoardLocationRunnable implements java.lang.Runnable {

    public final ScoreBoardAdapter adapter;
    public final ScoreBoardAdapter.ScoreBoardViewHolder holder;

    public ScoreBoardLocationRunnable(ScoreBoardAdapter adapter, ScoreBoardAdapter.ScoreBoardViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        View playerText = holder.player1Text;
        int[] location = adapter.tempScores;
        // The position goes into the adapter's shared tempScores array. getLocationInWindow needs
        // that array to hold at least two ints, and each run overwrites it.
        playerText.getLocationInWindow(location);
        int height = playerText.getHeight();
        int width = playerText.getWidth();
        adapter.listener.animate(height, width, location);
    }
}
