/*
 * Plain Dialog offering to remove ads for a number of hours taken from Storage. Tapping the
 * remove-ads button logs a rewarded "click" event through MainActivity's view model, calls
 * listener.onRewardEarned, disables the button and stops the emphasis animation. onCreate sizes
 * the window from the display height, binds the text, wires the cross and "lose it" views to
 * RemoveAdsClickListener with codes 0 and 1, and starts the emphasis animation. dismiss reports
 * onClose and stops that animation, so it depends on onCreate having run first.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.views.MainActivity;

/**
 * Assign mainActivity before showing. onCreate reads its window manager and strings without a null
 * check.
 */
public class RemoveAdsDialog extends Dialog implements View.OnClickListener {
    public static final int NO_FLAG = 0;

    public interface CallBack {
        void onRewardEarned();
        void onClose();
    }

    public View progressView, failedView;
    public TextView descriptionText;
    public LinearLayout removeAdsButton;
    public CallBack listener;
    public AnimationUtil.EmphasisAnimation emphasisAnimation;
    public MainActivity mainActivity;

    public RemoveAdsDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        if (listener != null) {
            listener.onClose();
        }
        emphasisAnimation.stop();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // With no listener, the tap does nothing: no event is logged and the button stays enabled.
        if (listener != null) {
            // Any logging failure is swallowed, so the reward callback below still runs.
            try {
                String userId = Storage.getInstance().getUserID();
                if (mainActivity != null) {
                    mainActivity.mainViewModel.logRewardedEvent(
                            userId,
                            "Remove Ads",
                            "click",
                            null,
                            null
                    );
                }
            } catch (Exception ignored) {

            }
            listener.onRewardEarned();
            // Disabling the button stops repeated taps from granting the reward more than once.
            removeAdsButton.setEnabled(false);
            emphasisAnimation.stop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remove_ads_dialog);
        try {
            if (getWindow() != null) {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                if (params != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // The height is 1/1.2 of the screen height and the width is 1.3 times that
                    // height; for example, 1080 pixels gives a 900-pixel height and a 1170-pixel
                    // width.
                    int height = (int) ((float) metrics.heightPixels / 1.2f);
                    int width = (int) ((float) height * 1.3f);
                    params.width = width;
                    params.height = height;
                    getWindow().setAttributes(params);
                }
            }
        } catch (Exception e) {
            // Any failure while sizing, such as mainActivity being null, only leaves the theme's
            // size in place, because the exception is printed and onCreate carries on.
            e.printStackTrace();
        }

        descriptionText = findViewById(R.id.remove_all_ads_line2);
        progressView = findViewById(R.id.rewardAdProgressView);
        failedView = findViewById(R.id.rewardAdFailedView);
        // The stored remove-ads hours fill the format argument of the remove_all_ads_line2 string.
        descriptionText.setText(mainActivity.getString(R.string.remove_all_ads_line2, Storage.getInstance().getRemoveAdsHours()));

        removeAdsButton = findViewById(R.id.btn_removeAds);
        removeAdsButton.setOnClickListener(this);
        findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new RemoveAdsClickListener(this, 0));
        findViewById(R.id.loseIt).setOnClickListener(new RemoveAdsClickListener(this, 1));

        emphasisAnimation = new AnimationUtil.EmphasisAnimation(
                removeAdsButton,
                findViewById(R.id.emphasisParent),
                findViewById(R.id.emphasisView)
        );
        emphasisAnimation.start3();
    }
}
