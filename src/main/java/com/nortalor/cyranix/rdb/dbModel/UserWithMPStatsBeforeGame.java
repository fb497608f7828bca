/*
 * Groups a uid, a User and a MultiPlayerStats into one mutable holder; no check ties the uid to
 * the user.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class UserWithMPStatsBeforeGame {
    private MultiPlayerStats multiPlayerStats;
    private String uid;
    private User user;

    public MultiPlayerStats getMultiPlayerStats() {
        return multiPlayerStats;
    }

    public String getUid() {
        return uid;
    }

    public User getUser() {
        return user;
    }

    public void setMultiPlayerStats(MultiPlayerStats multiPlayerStats) {
        this.multiPlayerStats = multiPlayerStats;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
