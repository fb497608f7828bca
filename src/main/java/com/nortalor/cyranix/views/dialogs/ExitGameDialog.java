/*
 * Runs the exit screen as a fragment inside MainActivity, and the button handlers cast the host to
 * that class. Quitting syncs the logged-in user, clears session data, starts DummyActivity and
 * finishes the host; cancelling pops the back stack. A banner ad is loaded in onResume when none
 * is held, outside debug builds and only if ads aren't removed, then paused and resumed with the
 * fragment. The banner is torn down either by the REMOVE_ADS broadcast or in onDestroy, each time
 * clearing InitExitBannerAd and nulling adView.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.DummyActivity;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.InitExitBannerAd;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.BuildTypeUtil;
import com.nortalor.cyranix.views.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class ExitGameDialog extends Fragment {

    public View rootView;
    public AdView adView;
    public FrameLayout adContainer;

    /**
     * Detaching the banner and nulling adView means a later onResume takes the load branch, where
     * the ad-removed check decides whether a new banner is made.
     */
    public final BroadcastReceiver removeAdsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (adView != null && adContainer != null) {
                adContainer.removeAllViews();
                adView.destroy();
                InitExitBannerAd.INSTANCE.clear();
                adView = null;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. Registration here pairs
            // with unregisterReceiver in onDestroy, and both happen only while attached.
            getActivity().registerReceiver(removeAdsReceiver, new IntentFilter("com.nortalor.cyranix.REMOVE_ADS"), Context.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.exit_screen, container, false);
        View btnQuitGame = rootView.findViewById(R.id.btn_quit_game);
        btnQuitGame.setOnClickListener(v -> {
            if (getActivity() != null) {
                MainActivity activity = (MainActivity) getActivity();
                activity.syncLoggedInUser();
                activity.clearSessionData();
                Intent intent = new Intent(activity, DummyActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        rootView.findViewById(R.id.btn_cancel_game).setOnClickListener(v -> {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).popBackStack();
            }
        });
         // BannerAd fills this container later; if it is missing, a banner is still created but
         // never shown.
         adContainer = rootView.findViewById(R.id.adView);
        AnimationUtil.startEmphasis(rootView.findViewById(R.id.btn_cancel_game_parent), rootView.findViewById(R.id.emphasisParent), rootView.findViewById(R.id.emphasisShine));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(removeAdsReceiver);
        }
        // Same teardown as the broadcast receiver, for a fragment destroyed while it still holds a
        // banner.
        if (adView != null) {
            adView.destroy();
            InitExitBannerAd.INSTANCE.clear();
            adView = null;
        }

    }

    private void BannerAd(View view) {
        if (getActivity() == null) return;

        // Initialized before each request for a banner view.
        InitExitBannerAd.INSTANCE.init(getActivity());
        adView = InitExitBannerAd.INSTANCE.getBannerAdView(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
            }

            @Override
            public void onAdLoaded() {
            }
        });

        if (adContainer != null) {
            // An Android view can have only one parent, so a banner still attached elsewhere is
            // detached before being added here.
            ViewGroup parentView = (ViewGroup) adView.getParent();
            if (parentView != null) {
                parentView.removeView(adView);
            }

            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A held banner is only resumed; a new one is requested only when adView is null, on first
        // resume or after removal.
        if (adView != null) {
            adView.resume();
        } else {
            // Skip loading the banner for users who removed ads.
            if (!BuildTypeUtil.isDebug && getActivity() != null && !Storage.getInstance().isAdRemoved()) {
            BannerAd(rootView);
            }
        }
    }
}
