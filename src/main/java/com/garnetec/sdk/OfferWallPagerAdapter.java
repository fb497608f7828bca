/*
 * Supplies FragmentOfferWall's two pages: position 0 is an OfferWallFragment and position 1 is a
 * OnceInLifeFragment, each wired with callbacks given to the constructor. FragmentPagerAdapter
 * reuses a fragment already held by the FragmentManager instead of calling getItem, for example
 * after recreation. So instantiateItem sets the callbacks again, because a reused fragment would
 * otherwise lack its setter-held references.
 */
package com.garnetec.sdk;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class OfferWallPagerAdapter extends FragmentPagerAdapter {
    /**
     * Page count; getItem and instantiateItem handle positions 0 and 1.
     */
    private static int NUM_ITEMS = 2;

    /**
     * The most recent fragment built or reattached for each position.
     */
    private OfferWallFragment fragmentDaily;
    private OnceInLifeFragment fragmentOnceInLife;

    private CoinCollector callBack;
    private WatchVideoTimeline watchVideoTimeline;
    private RemainingTimeTrigger triggerForTimeline;

    private CoinsClaimedCallback coinsClaimedCallback;


    public OfferWallPagerAdapter(FragmentManager fragmentManager, CoinCollector callBack, WatchVideoTimeline watchVideoTimeline, RemainingTimeTrigger triggerForTimeline, CoinsClaimedCallback coinsClaimedCallback) {
        super(fragmentManager);
        this.callBack = callBack;
        this.watchVideoTimeline = watchVideoTimeline;
        this.triggerForTimeline = triggerForTimeline;
        this.coinsClaimedCallback = coinsClaimedCallback;

    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    /**
     * Called only when no fragment exists yet for the position. The daily page gets all four
     * callbacks, the once-in-life page only the coin collector and claim callback, and any other
     * position yields null.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                fragmentDaily = new OfferWallFragment();
                fragmentDaily.setCallBack(callBack);
                fragmentDaily.setWatchVideoTimeline(watchVideoTimeline);
                fragmentDaily.setTriggerForTimeline(triggerForTimeline);
                fragmentDaily.setCoinsClaimedCallback(coinsClaimedCallback);
                return fragmentDaily;
            case 1:
                fragmentOnceInLife = new OnceInLifeFragment();
                fragmentOnceInLife.setCallBack(callBack);
                fragmentOnceInLife.setCoinsClaimedCallback(coinsClaimedCallback);
                return fragmentOnceInLife;
            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super either returns the existing fragment for this position or calls getItem to make
        // one.
        Object item = super.instantiateItem(container, position);
        // The instanceof checks make sure the callbacks go only to a page of the expected type.
        if (position == 0 && item instanceof OfferWallFragment) {
            fragmentDaily = (OfferWallFragment) item;
            fragmentDaily.setCallBack(callBack);
            fragmentDaily.setWatchVideoTimeline(watchVideoTimeline);
            fragmentDaily.setTriggerForTimeline(triggerForTimeline);
            fragmentDaily.setCoinsClaimedCallback(coinsClaimedCallback);
        } else if (position == 1 && item instanceof OnceInLifeFragment) {
            fragmentOnceInLife = (OnceInLifeFragment) item;
            fragmentOnceInLife.setCallBack(callBack);
            fragmentOnceInLife.setCoinsClaimedCallback(coinsClaimedCallback);
        }
        return item;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are "Page " plus the index, for example "Page 1" for the once-in-life page.
        return "Page " + position;
    }

}
