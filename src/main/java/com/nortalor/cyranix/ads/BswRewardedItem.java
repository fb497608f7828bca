/*
 * Immutable reward value with a type and an amount, built directly or copied from an SDK
 * RewardItem.
 */
package com.nortalor.cyranix.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class BswRewardedItem {
    public final String type;
    public final int amount;

    public BswRewardedItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public BswRewardedItem(RewardItem item) {
        this.type = item.getType();
        this.amount = item.getAmount();
    }
}
