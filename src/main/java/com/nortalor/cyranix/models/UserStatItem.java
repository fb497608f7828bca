/*
 * Holds one labelled statistic for display: a name, a value string and a drawable resource id. The
 * two-argument constructor sets the drawable id to 0.
 */
package com.nortalor.cyranix.models;

public class UserStatItem {

    private String statName;
    private String statValue;
    private int resDrawable;

    /**
     * Passes 0 as the drawable id; 0 is never a valid Android resource id, so callers can check
     * for it to skip showing an icon.
     */
    public UserStatItem(String statName, String statValue) {
        this(statName, statValue, 0);
    }

    public UserStatItem(String statName, String statValue, int resDrawable) {
        this.statName = statName;
        this.statValue = statValue;
        this.resDrawable = resDrawable;
    }

    public int getResDrawable() {
        return resDrawable;
    }

    public String getStatName() {
        return statName;
    }

    public String getStatValue() {
        return statValue;
    }
}
