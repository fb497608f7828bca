/*
 * Holds one user's profile in eight private fields behind plain getters and setters that store any
 * value, null included, without checks.
 */
package com.nortalor.cyranix.rdb.serverUtils;

/**
 * User information returned by the server.
 */

public class AllUser {
    /**
     * Field names are shortened and differ from the accessor names, for example avtr behind
     * getAvtar and setAvtar and fId behind getFbId, so renaming a field leaves the public
     * accessors unchanged, and the reverse is also true.
     */
    private String uId;
    private String avtr;
    private String nam;
    private String updatedAt;
    private String gpId;
    private String fId;
    private String cntry;
    /**
     * isActv is false until setActive is called; isActive reads it.
     */
    private boolean isActv;

    public boolean isActive() {
        return isActv;
    }

    public String getAvtar() {
        return avtr;
    }

    public String getCountry() {
        return cntry;
    }

    public String getFbId() {
        return fId;
    }

    public String getGooglePlayerId() {
        return gpId;
    }

    public String getLastUpdatedAt() {
        return updatedAt;
    }

    public String getName() {
        return nam;
    }

    public String getUniqueId() {
        return uId;
    }

    public void setActive(boolean active) {
        isActv = active;
    }

    public void setAvtar(String avatar) {
        this.avtr = avatar;
    }

    public void setCountry(String country) {
        this.cntry = country;
    }

    public void setFbId(String fbId) {
        this.fId = fbId;
    }

    public void setGooglePlayerId(String googlePlayerId) {
        this.gpId = googlePlayerId;
    }

    public void setLastUpdatedAt(String lastUpdatedAt) {
        this.updatedAt = lastUpdatedAt;
    }

    public void setName(String name) {
        this.nam = name;
    }

    public void setUniqueId(String uniqueId) {
        this.uId = uniqueId;
    }

}
