/*
 * Hosts the offer wall screen: a two-page ViewPager (page 0 daily, page 1 once-in-life), tab
 * headers kept in step with it, a coin counter and a coin-flight animation. It hands itself to
 * OfferWallPagerAdapter in four callback roles, so the child pages call back into it, and most of
 * those calls are forwarded to static hooks on OfferWallSdk when they are set. Coin text comes
 * back through value() after the fragment passes itself to OfferWallSdk.CoinUpdateEvent. That
 * happens on view creation, on every resume and 500 ms after claimed(). points() measures the
 * counter icon's window location and flies five staggered coin images from the given point to it.
 */
package com.garnetec.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

public class FragmentOfferWall extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener, CoinCollector, CoinsValueListener, WatchVideoTimeline, RemainingTimeTrigger, CoinsClaimedCallback {
    /**
     * Back-stack name that popBackStackFragment pops to; an entry must have been added under this
     * exact name, or the pop finds nothing to remove.
     */
    public static final String TAG = "FragmentOfferWall";
    private OfferWallPagerAdapter adapterViewPager;
    /**
     * Container that receives the temporary coin images and whose message queue runs the delayed
     * animation start.
     */
    private FrameLayout rootView;
    private ViewPager viewPager;
    /**
     * Tab label and underline views; onClick and onPageSelected swap their colors so that exactly
     * one tab looks active.
     */
    private TextView daily;
    private TextView onceInLife;
    private View viewDaily;
    private View viewOnceInLife;
    private ImageView offerWallBack;
    /**
     * Null until setUI runs, which is why value() checks it before writing.
     */
    private TextView txt_coins;

    /**
     * Destination of the coin animation: its window location becomes the end point in points().
     */
    private ImageView img_coins_lobby;
    /**
     * Tapping this area forwards to OfferWallSdk.addCoinsEvent.
     */
    private ConstraintLayout coin_p;

    /**
     * Pops back to and including the entry recorded under TAG. It does nothing when there is no
     * fragment manager, when its state is already saved, or when the activity is detached.
     */
    public void popBackStackFragment() {
        // The isStateSaved check matters because FragmentManager throws IllegalStateException when
        // a pop is requested after state has been saved.
        if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
            if (getActivity() != null)
                getFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_offer_wall_main, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUI(view);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        try {
            // Backs out of the screen when OfferWallSdk.achievementsList, which the pages read, or
            // OfferWallSdk.watchVideoTimeline is null. Any exception thrown here is printed and
            // ignored.
            if ((getActivity() != null && OfferWallSdk.achievementsList == null) || OfferWallSdk.watchVideoTimeline == null)
                getActivity().onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUI(View view) {
        coin_p = view.findViewById(R.id.coin_p);
        rootView = view.findViewById(R.id.rootView);
        viewPager = view.findViewById(R.id.viewPager);
        viewDaily = view.findViewById(R.id.viewDaily);
        viewOnceInLife = view.findViewById(R.id.viewOnceInLife);
        offerWallBack = view.findViewById(R.id.offerWallBack);
        txt_coins = view.findViewById(R.id.txt_coins);
        img_coins_lobby = view.findViewById(R.id.img_coins_lobby);
        offerWallBack.setOnClickListener(this);

        // Set the View Pager Adapter into ViewPager
        adapterViewPager = new OfferWallPagerAdapter(getChildFragmentManager(), this, this, this, this);
        viewPager.setAdapter(adapterViewPager);
        // Keeps the tab styling in step when the user swipes instead of tapping a tab.
        viewPager.addOnPageChangeListener(this);
        daily = view.findViewById(R.id.daily);
        onceInLife = view.findViewById(R.id.onceInLife);

        daily.setOnClickListener(this);
        onceInLife.setOnClickListener(this);
        coin_p.setOnClickListener(this);

        // First coin request; the answer arrives through value(). Because onResume also calls
        // refreshCoins, the first showing of the screen makes two requests.
        if (OfferWallSdk.CoinUpdateEvent != null) {
            OfferWallSdk.CoinUpdateEvent.onUpdateCoins(this);

        }

    }

    /**
     * Tab taps restyle the headers and move the pager: daily goes to page 0, once-in-life to page
     * 1. When the page changes, setCurrentItem also fires onPageSelected, which applies the same
     * colors again.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.daily) {
            daily.setTextColor(getContext().getColor(ColorIds.topBarText));
            viewDaily.setBackgroundColor(getContext().getColor(ColorIds.topBarText));
            onceInLife.setTextColor(getContext().getColor(ColorIds.topBarTextDisable));
            viewOnceInLife.setBackgroundColor(getContext().getColor(android.R.color.transparent));
            viewPager.setCurrentItem(0, true);
        } else if (v.getId() == R.id.onceInLife) {
            daily.setTextColor(getContext().getColor(ColorIds.topBarTextDisable));
            viewDaily.setBackgroundColor(getContext().getColor(android.R.color.transparent));
            onceInLife.setTextColor(getContext().getColor(ColorIds.topBarText));
            viewOnceInLife.setBackgroundColor(getContext().getColor(ColorIds.topBarText));
            viewPager.setCurrentItem(1, true);
        } else if (v.getId() == R.id.coin_p) {
            if (OfferWallSdk.addCoinsEvent != null)
                OfferWallSdk.addCoinsEvent.onAddCoinsClick();
        } else if (v.getId() == R.id.offerWallBack)
            getActivity().onBackPressed();
    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Index 0 gets daily styling; any other index gets once-in-life styling, and with two
        // pages that can only be 1.
        if (i == 0) {
            daily.setTextColor(getContext().getColor(ColorIds.topBarText));
            viewDaily.setBackgroundColor(getContext().getColor(ColorIds.topBarText));
            onceInLife.setTextColor(getContext().getColor(ColorIds.topBarTextDisable));
            viewOnceInLife.setBackgroundColor(getContext().getColor(android.R.color.transparent));
        } else {
            daily.setTextColor(getContext().getColor(ColorIds.topBarTextDisable));
            viewDaily.setBackgroundColor(getContext().getColor(android.R.color.transparent));
            onceInLife.setTextColor(getContext().getColor(ColorIds.topBarText));
            viewOnceInLife.setBackgroundColor(getContext().getColor(ColorIds.topBarText));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * points holds the start as [x, y] and size is the width and height of each coin in pixels;
     * getLocationInWindow fills offsets with the counter icon's [x, y].
     */
    @Override
    public void points(int[] points, int size) {
        int[] offsets = new int[2];
        img_coins_lobby.getLocationInWindow(offsets);
        showCoinsAnimation(points, offsets, size);
    }

    @Override
    public void value(String coinStr) {
        // A null is ignored, so the counter keeps its last text.
        if (coinStr != null) {
            if (txt_coins != null)
                txt_coins.setText(coinStr);
        }
    }

    /**
     * Same request as refreshCoins; it is reached through the 500 ms delay in claimed() or
     * directly through runClaimedUpdate.
     */
    private void updateClaimed() {
        if (OfferWallSdk.CoinUpdateEvent != null)
            OfferWallSdk.CoinUpdateEvent.onUpdateCoins(this);
    }

    private void showCoinsAnimation(int[] locationsA, int[] destination, int s) {
        // The 100 ms delay is posted on rootView, so animateCoins runs on the UI thread.
        rootView.postDelayed(() -> animateCoins(s, locationsA, destination), 100);
    }

    /**
     * Builds five coin images of s by s pixels and animates each from A to B over 400 ms. Start
     * offsets of 0, 50, 100, 150 and 200 ms make them trail one another, so the last one lands at
     * 600 ms. Nothing happens when the fragment is detached.
     */
    private void animateCoins(int s, int[] A, int[] B) {
        if (getActivity() != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(s, s);
            if (getActivity() != null) {
                ImageView coin = new ImageView(getContext());
                coin.setLayoutParams(params);
                coin.setImageResource(DrawableRes.ic_coin);
                // Each coin is added INVISIBLE so it is not shown at its resting layout position;
                // a ViewGroup still draws a child that has an animation set.
                coin.setVisibility(View.INVISIBLE);
                ImageView coin1 = new ImageView(getContext());
                coin1.setLayoutParams(params);
                coin1.setImageResource(DrawableRes.ic_coin);
                coin1.setVisibility(View.INVISIBLE);
                ImageView coin2 = new ImageView(getContext());
                coin2.setLayoutParams(params);
                coin2.setImageResource(DrawableRes.ic_coin);
                coin2.setVisibility(View.INVISIBLE);
                ImageView coin3 = new ImageView(getContext());
                coin3.setLayoutParams(params);
                coin3.setImageResource(DrawableRes.ic_coin);
                coin3.setVisibility(View.INVISIBLE);
                ImageView coin4 = new ImageView(getContext());
                coin4.setLayoutParams(params);
                coin4.setImageResource(DrawableRes.ic_coin);
                coin4.setVisibility(View.INVISIBLE);
                rootView.addView(coin);
                rootView.addView(coin1);
                rootView.addView(coin2);
                rootView.addView(coin3);
                rootView.addView(coin4);
                // TranslateAnimation takes fromX, toX, fromY, toY as pixel offsets from the view's
                // own layout position. For example, A=(100, 800) and B=(40, 60) moves a coin from
                // x 100 to 40 and from y 800 to 60.
                TranslateAnimation animation1 = new TranslateAnimation(A[0], B[0], A[1], B[1]);
                animation1.setDuration(400);
                // setFillAfter keeps each coin at B after it finishes, until the end listener
                // removes it.
                animation1.setFillAfter(true);
                TranslateAnimation animation2 = new TranslateAnimation(A[0], B[0], A[1], B[1]);
                animation2.setStartOffset(50);
                animation2.setDuration(400);
                animation2.setFillAfter(true);
                TranslateAnimation animation3 = new TranslateAnimation(A[0], B[0], A[1], B[1]);
                animation3.setStartOffset(100);
                animation3.setDuration(400);
                animation3.setFillAfter(true);
                TranslateAnimation animation4 = new TranslateAnimation(A[0], B[0], A[1], B[1]);
                animation4.setStartOffset(150);
                animation4.setDuration(400);
                animation4.setFillAfter(true);
                TranslateAnimation animation5 = new TranslateAnimation(A[0], B[0], A[1], B[1]);
                animation5.setStartOffset(200);
                animation5.setDuration(400);
                animation5.setFillAfter(true);
                coin.startAnimation(animation1);
                coin1.startAnimation(animation2);
                coin2.startAnimation(animation3);
                coin3.startAnimation(animation4);
                coin4.startAnimation(animation5);
                // The collect sound plays once per call, not once per coin.
                if (OfferWallSdk.collectCoins != null)
                    OfferWallSdk.collectCoins.play();
                // Only the last-starting animation cleans up. It removes just these five coins from
                // rootView.
                animation5.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    // animation5 starts last and all five animations run 400 ms, so when it ends
                    // the other four have already finished. Without this removal the fill-after
                    // coins would stay on screen and pile up with each call.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rootView.removeView(coin);
                        rootView.removeView(coin1);
                        rootView.removeView(coin2);
                        rootView.removeView(coin3);
                        rootView.removeView(coin4);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    }

    /**
     * Forwards the daily page's request to the SDK hook; it does nothing when the hook is unset.
     */
    @Override
    public void watchTimeline() {
        if (OfferWallSdk.watchVideoTimeline != null)
            OfferWallSdk.watchVideoTimeline.watchTimeline();
    }

    /**
     * Asks for fresh coin text each time the screen returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshCoins();
    }

    /**
     * Public so that code holding the fragment can ask for a coin update; the reply comes through
     * value().
     */
    public void refreshCoins() {
        if (OfferWallSdk.CoinUpdateEvent != null) {
            OfferWallSdk.CoinUpdateEvent.onUpdateCoins(this);
        }
    }

    /**
     * Static pass-through to notifyRemaining, which drops the call when the listener is null.
     */
    public static void notifyRemainingTime(RemainingTimeListener remainingTimeListener, boolean timer, String remainingTime) {
        notifyRemaining(remainingTimeListener, timer, remainingTime);
    }

    private static void notifyRemaining(RemainingTimeListener remainingTimeListener, boolean timer, String remainingTime) {
        if (remainingTimeListener != null)
            remainingTimeListener.remainingTime(timer, remainingTime);
    }

    /**
     * Wraps the page's listener so that the SDK hook's answer is relayed through
     * notifyRemainingTime. A null listener is passed to the hook as null, and nothing is called
     * when the hook is unset.
     */
    @Override
    public void trigger(RemainingTimeListener remainingTimeListener) {
        if (remainingTimeListener != null) {
            if (OfferWallSdk.triggerRemainingTime != null)
                OfferWallSdk.triggerRemainingTime.trigger(new RemainingTimeListener() {
                    @Override
                    public void remainingTime(boolean timer, String remainingTime) {
                        notifyRemainingTime(remainingTimeListener, timer, remainingTime);
                    }
                });
        } else {
            if (OfferWallSdk.triggerRemainingTime != null)
                OfferWallSdk.triggerRemainingTime.trigger(null);
        }

    }

    /**
     * Starts the animation at once, without the 100 ms delay used by points(). The third argument
     * is the start point and the fourth is the end point.
     */
    public static void runCoinsAnimation(FragmentOfferWall offerWallFragmentMain, int s, int[] coinsCounterLocations, int[] locations) {
        offerWallFragmentMain.animateCoins(s, coinsCounterLocations, locations);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Waits 500 ms on the main looper before asking for coins, so the caller's thread does not
     * matter.
     */
    @Override
    public void claimed() {
        int delay = 500;
        new Handler(Looper.getMainLooper()).postDelayed(this::updateClaimed, delay);
    }

    /**
     * Immediate form of claimed(), with no delay.
     */
    public static void runClaimedUpdate(FragmentOfferWall offerWallFragmentMain) {
        offerWallFragmentMain.updateClaimed();
    }

    /**
     * Passes the amount through unchanged to OfferWallSdk.coinsClaimedCallback, if one is set.
     */
    @Override
    public void onCoinsClaimed(long coinsWithMultiplier) {
        if (OfferWallSdk.coinsClaimedCallback != null)
            OfferWallSdk.coinsClaimedCallback.onCoinsClaimed(coinsWithMultiplier);
    }
}
