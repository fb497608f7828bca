/*
 * Carries the fields of one server result: user identity strings, a coin count kept as a String, a
 * nested AllUser and a JSON object for extra data, each behind a plain getter and setter.
 */
package com.nortalor.cyranix.rdb.serverUtils;

import com.google.gson.JsonObject;

public class Output {

    private String userType;
    private String userName;
    private String userAvtar;
    private String userId;
    private String uniqueId;
    /**
     * coins is a String, not a number, so callers must parse it themselves and handle null or
     * non-numeric text.
     */
    private String coins;
    private AllUser userInfo;
    /**
     * getExtraResult returns this Gson JsonObject by reference, so changes made through the
     * returned object alter the one this Output holds.
     */
    private JsonObject extraResult;

    public String getCoins() {
        return coins;
    }

    public JsonObject getExtraResult() {
        return extraResult;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public String getUserAvtar() {
        return userAvtar;
    }

    public String getUserId() {
        return userId;
    }

    public AllUser getUserInfo() {
        return userInfo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setExtraResult(JsonObject extraResult) {
        this.extraResult = extraResult;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserAvtar(String userAvtar) {
        this.userAvtar = userAvtar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInfo(AllUser userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
