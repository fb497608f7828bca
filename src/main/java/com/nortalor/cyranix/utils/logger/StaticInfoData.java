/*
 * Plain mutable holder for a user's static attributes, filled through setters and emitted as a
 * HashMap or a Gson JsonObject.
 */
package com.nortalor.cyranix.utils.logger;

import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Holder for per-user static info, emitted either as a map or as a JsonObject.
 */
public class StaticInfoData {
    /**
     * Fields start at 0 or null, so any value never set reaches both outputs as 0 or null.
     */
    int uid = 0;
    int app_versioncode = 0;
    String referrer = null;
    String country = null;
    String os = null;
    String gender = null;
    String install_date = null;
    /**
     * age has accessors but is left out of convertToMap, getJson and toString.
     */
    int age= 0;

    public StaticInfoData() {

    }

    public HashMap<String, Object> convertToMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", uid);
        map.put("app_versioncode", app_versioncode);
        map.put("referrer", referrer);
        map.put("country", country);
        // The map uses the key osType for os, while getJson uses os, so each consumer must read
        // the key of the form it receives.
        map.put("osType", os);
        map.put("gender", gender);
        map.put("install_date", install_date);
        return map;
    }
    /**
     * Carries the same values as convertToMap; addProperty stores a null string as JSON null, so
     * the property is still present.
     */
    public JsonObject getJson() {
        JsonObject json = new JsonObject();
        json.addProperty("uid", uid);
        json.addProperty("app_versioncode", app_versioncode);
        json.addProperty("referrer", referrer);
        json.addProperty("country", country);
        json.addProperty("os", os);
        json.addProperty("gender", gender);
        json.addProperty("install_date", install_date);

        return json;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getApp_versioncode() {
        return app_versioncode;
    }

    public void setApp_versioncode(int app_versioncode) {
        this.app_versioncode = app_versioncode;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getInstall_date() {
        return install_date;
    }

    public void setInstall_date(String install_date) {
        this.install_date = install_date;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public String toString() {
        // Leaves out app_versioncode and age.
        return "StaticInfoData [uid=" + uid + ", referrer=" + referrer + ", country=" + country + ", osType=" + os
                + ", gender=" + gender + ", install_date=" + install_date + "]";
    }
}
