/*
 * Runs one deferred action on a bet amount row. With actionType 0 it stores shineParent's current
 * width as the holder's shineOffset; any other value shakes box2 through AnimationUtil.
 */
package com.nortalor.cyranix.views.adapters;

import com.nortalor.cyranix.utils.AnimationUtil;

public final class ViewHolderActionRunnable implements Runnable {
    public final int actionType;
    public final MultiplayerBetAmountAdapter.MyViewHolder holder;
    public ViewHolderActionRunnable(MultiplayerBetAmountAdapter.MyViewHolder holder, int actionType){
        this.actionType = actionType;
        this.holder = holder;
    }
    @Override
    public void run() {
        switch (actionType){
            case 0:{
                // The width is 0 if shineParent has not been laid out when this runs.
                holder.shineOffset = holder.shineParent.getWidth();
                break;
            }
            default:{
                AnimationUtil.shakeView(holder.box2);
                break;
            }
        }
    }
}
