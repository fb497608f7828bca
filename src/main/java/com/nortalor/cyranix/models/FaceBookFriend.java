package com.nortalor.cyranix.models;

import com.nortalor.cyranix.rdb.dbModel.UserStats;

/**
 * A friend in the friends list: the Facebook id (id) when the friend came from Facebook, the
 * game's user id (uId) once resolved, the profile shown in the row, and the stats once fetched.
 */
public class FaceBookFriend {
    private String id;
    private String uId;
    private String name;
    private String avatar;
    private String country;
    private UserStats stats;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public UserStats getStats() {
        return stats;
    }

    public void setStats(UserStats stats) {
        this.stats = stats;
    }
}
