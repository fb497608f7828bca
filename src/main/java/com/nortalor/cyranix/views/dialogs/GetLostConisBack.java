/*
 * Reuses the quit-dialog layout to offer back a lost bet in return for watching a rewarded ad: it
 * retitles the layout, hides the quit button and the second cancel button, and shows the watch-ad
 * row. The caller sets activity, and dismissOnReward, before the dialog is created. A tap on the
 * row logs a click under a fresh id, requests the ad through InitRewardedAds and shows a progress
 * view. The ad callbacks then either claim the coins through MainActivity and close the dialog, or
 * enable the row again.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.UUID;

public class GetLostConisBack extends Dialog {

    public TextView quitButton;
    public LinearLayout watchAdParent;
    public FragmentActivity activity;
    public View adProgressView;
    public View adFailedView;
    /**
     * When true, a finished or failed ad claims the coins and closes the dialog; when false, the
     * dialog stays open for another try.
     */
    public boolean dismissOnReward;
    /**
     * A new UUID is made on each tap and sent with both the click log and the later start log, so
     * the two entries share one id.
     */
    public String rewardEventId;
    /**
     * Static, so all instances share it. It is set in onCreate and cleared after dismiss in the ad
     * callbacks and in the cross and root handlers.
     */
    public static boolean rewardFlowActive;

    public GetLostConisBack(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_quit);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rewardFlowActive = true;
        Storage.getInstance().setLostCoinsBack(false);

        View root = findViewById(R.id.root_dialog_game_quit);
        quitButton = root.findViewById(R.id.btn_quit_game);
        watchAdParent = root.findViewById(R.id.watch_rewardedAds_parent);
        //Title and desc text
        TextView mTitle = findViewById(R.id.title_m_time_out);
        // activity is used here without a check, so it must be set before show() runs onCreate.
        mTitle.setText(activity.getString(R.string.bet_amnt_back));
        TextView desc = findViewById(R.id.desc_m_time_out);
        desc.setText(activity.getString(R.string.get_by_watching));

        adProgressView = root.findViewById(R.id.rewardAdProgressView);
        adFailedView = root.findViewById(R.id.rewardAdFailedView);

        quitButton.setVisibility(View.GONE);
        watchAdParent.setVisibility(View.VISIBLE);

        watchAdParent.setOnClickListener(view -> {
            // Disabling the row blocks repeat taps while an ad is pending; only the non-dismissing
            // callback branches enable it again.
            view.setEnabled(false);
            // Any exception during logging is swallowed, so it cannot stop the ad from being
            // requested.
            try {
                String userId = Storage.getInstance().getUserID();
                rewardEventId = UUID.randomUUID().toString();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).mainViewModel.logRewardedEvent(userId, "First Game Lose", "click", rewardEventId, null);
                }
            } catch (Exception ignored) {
            }
            SoundHandler.playTap(getContext());

            if (activity != null) {
                try {
                    InitRewardedAds.INSTANCE.initIfNeeded(activity);
                } catch (Exception ignored) {
                }
            }
            InitRewardedAds.INSTANCE.showRewardedAd(new FullScreenContentCallback() {


                @Override
                public void onAdDismissedFullScreenContent() {

                    // This runs once a shown ad is closed; the start event reuses the click's
                    // rewardEventId.
                    try {
                        String userId = Storage.getInstance().getUserID();
                        if (activity instanceof MainActivity && rewardEventId != null) {
                            ((MainActivity) activity).mainViewModel.logRewardedEvent(
                                    userId, "First Game Lose", "start", rewardEventId, "rewarded", null);
                        }
                    } catch (Exception ignored) {
                    }
                    if (dismissOnReward) {
                        if (activity != null){
                            ((MainActivity)activity).claimFtuCoinsReturn(null);
                        }
                        if (adProgressView != null && adFailedView != null){
                            adFailedView.setVisibility(View.GONE);
                            adProgressView.setVisibility(View.GONE);
                        }
                        dismiss();
                        rewardFlowActive = false;
                    } else {
                        if (adProgressView != null && adFailedView != null){
                            adFailedView.setVisibility(View.GONE);
                            adProgressView.setVisibility(View.GONE);
                        }
                        view.setEnabled(true);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {

                    // A failed ad is handled like a finished one: with dismissOnReward the coins
                    // are still claimed and the dialog closes, otherwise the row is enabled again.
                    // Nothing is logged on this path.
                    if (dismissOnReward) {
                        if (activity != null){
                            ((MainActivity)activity).claimFtuCoinsReturn(null);
                        }
                        if (adProgressView != null && adFailedView != null){
                            adFailedView.setVisibility(View.GONE);
                            adProgressView.setVisibility(View.GONE);
                        }
                        dismiss();
                        rewardFlowActive = false;
                    } else {
                        if (adProgressView != null && adFailedView != null){
                            adFailedView.setVisibility(View.GONE);
                            adProgressView.setVisibility(View.GONE);
                        }
                        view.setEnabled(true);
                    }
                }
            }, new RewardedAdCallback(GetLostConisBack.this, 0));
            // The progress view appears after the ad request is made, and both callbacks hide it
            // again.
            if (adProgressView != null && adFailedView != null){
                adFailedView.setVisibility(View.GONE);
                adProgressView.setVisibility(View.VISIBLE);
            }
        });

        // Leaving through the cross or the root skips the reward: both only dismiss and clear
        // rewardFlowActive, and only the cross plays a sound.
        root.findViewById(R.id.btn_cancel_game_cross).setOnClickListener(view -> {
            SoundHandler.playTap(getContext());
            if (rewardFlowActive){
            }
            dismiss();
            rewardFlowActive = false;
        });


        // With the layout's second cancel button hidden, the cross is the only button that closes
        // the dialog without an ad.
        root.findViewById(R.id.btn_cancel_game).setVisibility(View.GONE);
        root.findViewById(R.id.root_dialog_game_quit).setOnClickListener(view -> {
            if (rewardFlowActive){
            }
            dismiss();
            rewardFlowActive = false;
        });
    }

    public interface CoinsUpdatedListener {
        void onCoinsUpdated();
    }

    public interface GameQuitListener {
    }
}
