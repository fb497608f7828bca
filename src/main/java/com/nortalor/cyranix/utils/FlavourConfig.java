/*
 * Holds one set of configuration values in memory: two int settings and a group of string
 * settings, each read and written through its own getter and setter. Nothing is computed or
 * checked; every setter stores its argument as is, and every getter returns the stored value. Only
 * the constructor sets a starting value, so a new object reports 1 from getShowAppOpenAd, 0 from
 * getBannerRefreshSeconds and null from every string getter until the matching setter runs.
 */
package com.nortalor.cyranix.utils;

public class FlavourConfig {

    /**
     * bannerRefreshSeconds keeps the int default of 0 until set. showAppOpenAdV2 is only reached
     * through getShowAppOpenAd and setShowAppOpenAd, so the accessor names do not match the field
     * name.
     */
    private int bannerRefreshSeconds, showAppOpenAdV2;
    private String appOpenAdId,
            rewarded, rewardedBonusWall, rewarded_interstitial_pw, interstitial_offline2, interstitial_offline4,
            adp_game_bn, icon_ad1, icon_ad2, native_rectangular, exit_rectangular;

    public FlavourConfig() {
        // This is the only non-default starting value, so getShowAppOpenAd returns 1 before any
        // setter call.
        showAppOpenAdV2 = 1;
    }

    public int getBannerRefreshSeconds() {
        return bannerRefreshSeconds;
    }

    public String getAppOpenAdId() { return appOpenAdId; }

    public String getRewardedBonusWall() { return rewardedBonusWall; }

    public String getRewarded_interstitial_pw() { return rewarded_interstitial_pw; }

    public String getRewarded() { return rewarded; }

    public String getInterstitial_offline2() { return interstitial_offline2; }

    public String getInterstitial_offline4() { return interstitial_offline4; }

    public String getAdp_game_bn() { return adp_game_bn; }

    public String getIcon_ad1() { return icon_ad1; }

    public String getIcon_ad2() { return icon_ad2; }

    public String getNative_rectangular() { return native_rectangular; }

    public String getExit_rectangular() { return exit_rectangular; }

    public void setBannerRefreshSeconds(int bannerRefreshSeconds) {
        this.bannerRefreshSeconds = bannerRefreshSeconds;
    }

    public void setAppOpenAdId(String appOpenAdId) { this.appOpenAdId = appOpenAdId; }

    public void setRewardedBonusWall(String rewardedBonusWall) { this.rewardedBonusWall = rewardedBonusWall; }

    /**
     * Reads showAppOpenAdV2, not a field named showAppOpenAd.
     */
    public int getShowAppOpenAd() { return showAppOpenAdV2; }

    public void setShowAppOpenAd(int showAppOpenAdV2) {
        this.showAppOpenAdV2 = showAppOpenAdV2;
    }

    public void setRewarded_interstitial_pw(String rewarded_interstitial_pw) { this.rewarded_interstitial_pw = rewarded_interstitial_pw; }

    public void setRewarded(String rewarded) { this.rewarded = rewarded; }

    public void setInterstitial_offline2(String interstitial_offline2) { this.interstitial_offline2 = interstitial_offline2; }

    public void setInterstitial_offline4(String interstitial_offline4) { this.interstitial_offline4 = interstitial_offline4; }

    public void setAdp_game_bn(String adp_game_bn) { this.adp_game_bn = adp_game_bn; }

    public void setIcon_ad1(String icon_ad1) { this.icon_ad1 = icon_ad1; }

    public void setIcon_ad2(String icon_ad2) { this.icon_ad2 = icon_ad2; }

    public void setNative_rectangular(String native_rectangular) { this.native_rectangular = native_rectangular; }

    public void setExit_rectangular(String exit_rectangular) { this.exit_rectangular = exit_rectangular; }
}
