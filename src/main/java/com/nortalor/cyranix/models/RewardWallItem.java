/*
 * Describes one day on a reward wall: a day number, a drawable resource id, an amount string that
 * must not be null, and an active flag. The active flag is the only value that can change after
 * construction.
 */
package com.nortalor.cyranix.models;

import androidx.annotation.NonNull;

public final class RewardWallItem {

    private boolean isActive;
    private int day;
    private int drawableRes;
    private @NonNull String amount;

    /**
     * Delegates to the four-argument constructor, so the item starts inactive.
     */
    public RewardWallItem(int day, int drawableRes, @NonNull String amount){
        this(day, drawableRes, amount, false);
    }

    public @NonNull String getAmount() {
        return amount;
    }

    public int getDay() {
        return day;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * The only setter in the class; day, drawable and amount stay as constructed.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public RewardWallItem(int day, int drawableRes, @NonNull String amount, boolean isActive) {
        this.day = day;
        this.drawableRes = drawableRes;
        this.amount = amount;
        this.isActive = isActive;
    }
}
