package com.garnetec.sdk;

/**
 * View ids the offer wall looks up in its layouts.
 */
public final class ViewIds {
    public static final int appIcon = R.id.appIcon;
    public static final int bg_red = R.id.bg_red;
    public static final int cardParrent = R.id.cardParrent;
    public static final int claim = R.id.claim;
    public static final int claimText = R.id.claimText;
    public static final int coinIcon = R.id.coinIcon;
    public static final int coinIconParent = R.id.coinIconParent;
    public static final int coin_p = R.id.coin_p;
    public static final int coins = R.id.coins;
    public static final int daily = R.id.daily;
    public static final int img_coins_lobby = R.id.img_coins_lobby;
    public static final int itemParent = R.id.itemParent;
    public static final int lockToWatch = R.id.lockToWatch;
    public static final int middleContainer = R.id.middleContainer;
    public static final int offerWallBack = R.id.offerWallBack;
    public static final int offerWallList = R.id.offerWallList;
    public static final int onceInLife = R.id.onceInLife;
    public static final int progressBar = R.id.progressBar;
    public static final int progressBarParent = R.id.progressBarParent;
    public static final int progressCount = R.id.progressCount;
    public static final int progressLoading = R.id.progressLoading;
    public static final int rootView = R.id.rootView;
    public static final int subTitle = R.id.subTitle;
    public static final int timeRemaining = R.id.timeRemaining;
    public static final int title = R.id.title;
    public static final int txt_coins = R.id.txt_coins;
    public static final int viewDaily = R.id.viewDaily;
    public static final int viewOnceInLife = R.id.viewOnceInLife;
    public static final int viewPager = R.id.viewPager;
    public static final int watch_again_btn = R.id.watch_again_btn;
    public static final int watch_btn = R.id.watch_btn;

    private ViewIds() {
    }
}
