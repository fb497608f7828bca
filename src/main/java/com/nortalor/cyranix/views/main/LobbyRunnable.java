/*
 * Runs one of many deferred lobby tasks, chosen by the action code it was built with, against
 * fields of the shared LobbyFragment. Most branches act on a view: the scroll hint for the table
 * list (0, then 7), banner float animations, the offer-wall badge, the floating icon's enabled
 * state and reset, and user info refreshes. Action 8 picks which cross-promotion entry to show
 * from stored JSON. Action 14 computes level progress from stored stats and hands the view update
 * to the main looper.
 */
package com.nortalor.cyranix.views.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.models.Crosspromo;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.models.PojoCrossPromo;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.GameBuddyUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.game.utils.GameHelper;
import com.garnetec.sdk.OfferWallSdk;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class LobbyRunnable implements Runnable {
    /**
     * Codes 2, 3 and any unlisted value all call updateUserInfo, and 5 and 11 run the same float
     * animation. Code 12 differs from 6 only by checking the activity first.
     */
    public final int action;
    public final LobbyFragment fragment;

    public LobbyRunnable(LobbyFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LobbyFragment fragment = this.fragment;
        switch (this.action) {
            case 0: {
                // Scroll the tables to the end, then glide back once as a hint
                View view = fragment.modesScrollView;
                // isAttachedToWindow keeps the scroll from running on a view that has left the
                // window, and case 7 is queued only from here.
                if (view != null && view.isAttachedToWindow()) {
                    int width = fragment.modesScrollView.getWidth();
                    fragment.modesScrollView.scrollTo(width, 0);
                    if (!fragment.scrolled) {
                        View scrollView = fragment.modesScrollView;
                        if (scrollView != null) {
                            // Action 7 animates back to x = 0 after half a second. It is queued
                            // only while scrolled is false.
                            scrollView.postDelayed(new LobbyRunnable(fragment, 7), 500L);
                        }
                    }
                }
                return;
            }
            case 1:
                // A new table is suggested after two or more games since the table UI change, and
                // only if the board type was never changed. For example, 2 games with no change
                // shows it, while 1 game does not.
                if (Storage.getInstance().noOfGamePlayedAfterTableChangeUI() >= 2
                        && !Storage.getInstance().getIsCurrentBoardTypeChangedOnce() && fragment.getActivity() != null) {
                    ((MainActivity) fragment.getActivity()).showTryNewTable();
                }
                return;
            case 2:
                fragment.updateUserInfo();
                return;
            case 3:
                fragment.updateUserInfo();
                return;
            case 4:
                if (fragment.getActivity() != null && fragment.getContext() != null) {
                    GameBuddyUtil.getInstance().inviteFriends((MainActivity) fragment.getActivity());
                }
                return;
            case 5: {
                RelativeLayout promoBanner = fragment.lay4;
                if (promoBanner != null) {
                    fragment.startFloatAnimation(promoBanner, 700);
                }
                return;
            }
            case 6: {
                RelativeLayout offerBanner = fragment.lay6;
                if (offerBanner != null) {
                    fragment.startFloatAnimation(offerBanner, 1000);
                }
                // rotateNewBadge runs even when lay6 is null.
                fragment.rotateNewBadge();
                return;
            }
            case 7:
                if (fragment.getActivity() != null) {
                    HorizontalScrollView scrollView = fragment.modesScrollView;
                    if (scrollView != null) {
                        // ObjectAnimator drives scrollX through setScrollX, gliding from the
                        // current offset back to 0 over one second.
                        ObjectAnimator.ofInt(scrollView, "scrollX", 0).setDuration(1000L).start();
                    }
                }
                return;
            case 8: {
                // Cross promotion is shown at most once a day
                if (fragment.getActivity() != null && TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()
                        - Storage.getInstance().getLastCrossPromoTime()) > 0L) {
                    String crossPromotionJson = Storage.getInstance().getCrossPromotionJson();
                    // A missing or empty JSON, an empty array and a parse error all end in the
                    // same postViewAction(8, ...) on the layout, unlike the 0 that showCrossPromo
                    // posts.
                    if (crossPromotionJson != null && crossPromotionJson.length() > 0) {
                        try {
                            Crosspromo[] crossPromos = fragment.gson.fromJson(crossPromotionJson, PojoCrossPromo.class)
                                    .getCrosspromo();
                            if (crossPromos.length > 0) {
                                boolean shown = false;
                                // First pass: skip promos the user already closed
                                for (int index = 0; index < crossPromos.length; index++) {
                                    if (crossPromos[index].getP() != null && !crossPromos[index].getP().equals("")
                                            && !isPackageInstalled(fragment.getContext(), crossPromos[index].getP())
                                            && !Storage.getInstance().getLastCrossPromoClosed(index)) {
                                        showCrossPromo(fragment, crossPromos, index, 0);
                                        shown = true;
                                        break;
                                    }
                                    if (crossPromos[index].getCu() != null && !crossPromos[index].getCu().equals("")
                                            && !Storage.getInstance().getLastCrossPromoClosed(index)) {
                                        showCrossPromo(fragment, crossPromos, index, 1);
                                        shown = true;
                                        break;
                                    }
                                    // This runs once for each entry that is skipped before a match
                                    // or the end of the array.
                                    LobbyFragment.postViewAction(8, fragment.crossPromoLayout);
                                }
                                if (!shown) {
                                    // Nothing shown: clear the closed flags and pick again
                                    for (int index = 0; index < crossPromos.length; index++) {
                                        Storage.getInstance().setLastCrossPromoClosedFalse(index);
                                    }
                                    for (int index = 0; index < crossPromos.length; index++) {
                                        if (crossPromos[index].getP() != null && !crossPromos[index].getP().equals("")
                                                && !isPackageInstalled(fragment.getContext(), crossPromos[index].getP())) {
                                            showCrossPromo(fragment, crossPromos, index, 2);
                                            break;
                                        }
                                        if (crossPromos[index].getCu() != null && !crossPromos[index].getCu().equals("")) {
                                            showCrossPromo(fragment, crossPromos, index, 3);
                                            break;
                                        }
                                        LobbyFragment.postViewAction(8, fragment.crossPromoLayout);
                                    }
                                }
                            } else {
                                LobbyFragment.postViewAction(8, fragment.crossPromoLayout);
                            }
                        } catch (Exception e) {
                            CommonUtil.logException(e);
                            LobbyFragment.postViewAction(8, fragment.crossPromoLayout);
                        }
                    } else {
                        LobbyFragment.postViewAction(8, fragment.crossPromoLayout);
                    }
                }
                // The flag is cleared on every branch of action 8 that does not throw, including a
                // failed day check, so it does not stay set after this check.
                fragment.isCrossPromoCheckRunning = false;
                return;
            }
            case 9: {
                View floatingIconParent = fragment.floatingIconParent;
                if (floatingIconParent != null) {
                    floatingIconParent.setEnabled(true);
                }
                return;
            }
            case 10: {
                View floatingIconParent = fragment.floatingIconParent;
                if (floatingIconParent != null) {
                    floatingIconParent.setVisibility(View.INVISIBLE);
                    fragment.floatingIconParent.setAlpha(1.0F);
                    fragment.floatingIconParent.setScaleX(1.0F);
                    fragment.floatingIconParent.setScaleY(1.0F);
                }
                return;
            }
            case 11: {
                RelativeLayout promoBanner = fragment.lay4;
                if (promoBanner != null) {
                    fragment.startFloatAnimation(promoBanner, 700);
                }
                return;
            }
            case 12:
                if (fragment.getActivity() != null) {
                    RelativeLayout offerBanner = fragment.lay6;
                    if (offerBanner != null) {
                        fragment.startFloatAnimation(offerBanner, 1000);
                    }
                }
                fragment.rotateNewBadge();
                return;
            case 13: {
                // The two offer-wall counts are summed. A zero sum selects LobbyBadgeRunnable mode
                // 1 and any other sum selects mode 0, and the runnable is posted through the badge
                // view so it runs on the UI thread.
                int newBadgeCount = OfferWallSdk.offerWallBadgeNew(fragment.getContext());
                int badgeCount = OfferWallSdk.offerWallBadge(fragment.getContext()) + newBadgeCount;
                if (fragment.getActivity() != null) {
                    try {
                        // The flag is set before posting, and only while the activity is still
                        // there.
                        fragment.offerWallBadgeChecked = true;
                        if (badgeCount == 0) {
                            fragment.offerWallBadge.post(new LobbyBadgeRunnable(fragment, badgeCount, 1));
                        } else {
                            fragment.offerWallBadge.post(new LobbyBadgeRunnable(fragment, badgeCount, 0));
                        }
                    } catch (Exception e) {
                        CommonUtil.logException(e);
                    }
                }
                return;
            }
            case 14: {
                // View changes are left to FragmentUpdateRunnable on the main looper, so this
                // branch may run off the UI thread.
                UserStats userStats = Storage.getInstance().getUserStats();
                if (userStats != null && userStats.getM() != null) {
                    long totalCoins = Storage.getTotalCoins();
                    fragment.userLevel = userStats.getM().getL();
                    int xp = userStats.getM().getX();
                    List<KeyIntValue> levels = Storage.getInstance().getAppConfig().getLevels();
                    // Progress towards the next level in percent
                    int progress = 0;
                    if (levels != null) {
                        // With levelStartXp 1000, levelEndXp 1500 and xp 1200, progress is (200 ×
                        // 100) / 500 = 40. Integer division drops fractions, and a levelEndXp of 0
                        // leaves progress at 0.
                        long levelEndXp = GameHelper.findValueByKeyPlusOne(fragment.userLevel, levels);
                        long levelStartXp = GameHelper.getValueForKey(fragment.userLevel, levels);
                        if (levelEndXp != 0L) {
                            progress = (int) ((xp - levelStartXp) * 100L / (levelEndXp - levelStartXp));
                        }
                    }
                    // The stats, coin total and progress read here travel with
                    // FragmentUpdateRunnable to the main looper.
                    new Handler(Looper.getMainLooper()).post(new FragmentUpdateRunnable(fragment, userStats, totalCoins, progress));
                }
                return;
            }
            default:
                fragment.updateUserInfo();
                return;
        }
    }

    /**
     * getApplicationInfo throws when the package manager does not know the package, which counts
     * as not installed. A null context also gives false, so that package still qualifies for the
     * store branch.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Posts action 0 on the layout and loads the entry's image into the card when it has one. It
     * then gives the card and the close button listeners bound to the same index and action, so a
     * later tap acts on the entry chosen here.
     */
    private static void showCrossPromo(LobbyFragment fragment, Crosspromo[] crossPromos, int index, int action) {
        LobbyFragment.postViewAction(0, fragment.crossPromoLayout);
        Crosspromo crossPromo = crossPromos[index];
        if (crossPromo != null && crossPromo.getI() != null) {
            Utilities.loadImage(fragment.getContext(), crossPromos[index].getI(), fragment.crossPromoCard);
        }
        fragment.crossPromoLayout.setOnClickListener(new CrossPromoClickListener(fragment, crossPromos, index, action));
        fragment.crossPromoClose.setOnClickListener(new CrossPromoCloseListener(fragment, index, action));
    }
}
