/*
 * Assigns each data-binding property name a fixed int id from 0 to 26, with _all at 0.
 * DataBinderMapperImpl.InnerBrLookup maps the same ids back to these names. Adding, removing or
 * renumbering a constant here needs the same change there, or convertBrIdToString returns the
 * wrong name or null.
 */
package com.nortalor.cyranix;

public class BR {
  public static final int _all = 0;

  public static final int adLoading = 1;

  public static final int animateWatchVideo = 2;

  public static final int clickListener = 3;

  public static final int coins = 4;

  public static final int coinsValue = 5;

  public static final int gameType = 6;

  public static final int hasBg = 7;

  public static final int item = 8;

  public static final int layoutType = 9;

  public static final int networkLayoutType = 10;

  public static final int networkState = 11;

  public static final int onActionReward1 = 12;

  public static final int onActionReward2 = 13;

  public static final int onActionReward3 = 14;

  public static final int onClaim = 15;

  public static final int onClose = 16;

  public static final int onCloseListener = 17;

  public static final int onDoubleClaim = 18;

  public static final int onWatchVideoListener = 19;

  public static final int rewardTimeLeft = 20;

  public static final int room = 21;

  public static final int roomName = 22;

  public static final int task = 23;

  public static final int taskTimeLeft = 24;

  public static final int taskTitle = 25;

  /**
   * This is the highest id, 26, which is why InnerBrLookup is sized 27 to hold ids 0 through 26.
   */
  public static final int watchVideoButtonEnabled = 26;
}
