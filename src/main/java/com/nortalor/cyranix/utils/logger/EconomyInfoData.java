/*
 * Records one coin transaction for a user, with the amount, a detail text, the balance afterwards
 * and the app version code. It exports these either as a HashMap or as a Gson JsonObject with the
 * same five keys, building a fresh container on every call.
 */
package com.nortalor.cyranix.utils.logger;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class EconomyInfoData {

    int uid;
    String tx_detail;
    int app_versioncode;
    long tx_coins;
    long total_coins_after;

    /**
     * tx_coins and total_coins_after are boxed as Long, uid and app_versioncode as Integer; a null
     * tx_detail stays in the map as a null value.
     */
    public HashMap<String,Object> convertToMap(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid",uid);
        map.put("tx_detail" ,tx_detail);
        map.put("app_versioncode" ,app_versioncode);
        map.put("tx_coins",tx_coins);
        map.put("total_coins_after",total_coins_after);
        return map;
    }

    public int getApp_versioncode() {
        return app_versioncode;
    }

    /**
     * Gson turns a null tx_detail into a JSON null entry, so all five keys are always present.
     */
    public JsonObject getJson(){
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        json.addProperty("tx_detail", tx_detail);
        json.addProperty("app_versioncode", app_versioncode);
        json.addProperty("tx_coins", tx_coins);
        json.addProperty("total_coins_after", total_coins_after);
        return json;
    }

    public long getTotal_coins_after() {
        return total_coins_after;
    }

    public long getTx_coins() {
        return tx_coins;
    }

    public String getTx_detail() {
        return tx_detail;
    }

    public int getUid() {
        return uid;
    }

    public void setApp_versioncode(int app_versioncode) {
        this.app_versioncode = app_versioncode;
    }

    public void setTotal_coins_after(long total_coins_after) {
        this.total_coins_after = total_coins_after;
    }

    public void setTx_coins(long tx_coins) {
        this.tx_coins = tx_coins;
    }

    public void setTx_detail(String tx_detail) {
        this.tx_detail = tx_detail;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * Here the version is labelled app_version, while both exports use the key app_versioncode.
     */
    @Override
    public String toString() {
        return "EconomyInfoData [uid=" + uid + ", tx_detail=" + tx_detail + ", app_version=" + app_versioncode
                + ", tx_coins=" + tx_coins + ", total_coins_after=" + total_coins_after + "]";
    }
}
