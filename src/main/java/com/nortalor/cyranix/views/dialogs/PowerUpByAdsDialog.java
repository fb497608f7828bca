/*
 * A dialog that offers a power-up either by watching a rewarded video or by subscribing, with a
 * cancel button. Its views and state fields are public, so PowerUpAdCallback, SharedDialogCallback
 * and the click listeners update it directly. Outcomes go to the optional RewardResultCallback.
 * Each start queries the subscription product details through the activity's billing helper.
 * countdownRunnable, run on the Handler, closes the dialog and notifies the callback; because the
 * constructor sets persistent to true, a single run closes it.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class PowerUpByAdsDialog extends Dialog {
    public static final int DEFAULT_VALUE = 0;
    public final @Nullable RewardResultCallback callback;
    public TextView subscribePerMonthText, thenPriceText, subscribeHeaderText;
    public LinearLayout  subscribeButton;
    public LinearLayout watchVideoButton;

    public View adProgressView, adFailedView;
    public ImageView cancelButton;
    public final @Nullable MainActivity activity;
    public final boolean persistent;
    public final Handler handler;
    /**
     * This is the number of ticks before the runnable closes a non-persistent dialog: from 5, five
     * runs bring it to 0 and the sixth closes. The runnable does not repost itself, so each tick
     * needs a separate post.
     */
    public int countdown = 5;
    // Counts down while the dialog is not persistent, otherwise closes it
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (!persistent && countdown > DEFAULT_VALUE) {
                countdown -= 1;
            } else {
                // Pending posts are removed first, so a queued tick cannot run again after the
                // dialog is dismissed.
                handler.removeCallbacks(countdownRunnable);
                if (callback != null) {
                    callback.onDismiss();
                }
                dismiss();
            }
        }
    };

    public interface CallBack {
    }
    /**
     * PowerUpAdCallback reads this when the ad closes or fails to show and passes it unchanged to
     * onRewardResult.
     */
    public boolean rewardGranted;
    /**
     * This is passed as the placement in the rewarded-event log, and that log is skipped while it
     * is null.
     */
    public String placement;
    public String pendingMessage = "";


    public List<ProductDetails> productList;

    public PowerUpByAdsDialog(@Nullable MainActivity activity, List<ProductDetails> productList,@Nullable RewardResultCallback callback) {
        super(activity);
        // Window features must be requested before content is set, so this runs in the
        // constructor, ahead of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        this.productList = new ArrayList<>();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.75f);
        }
        this.activity = activity;
        this.callback = callback;
        // This is set to true here, so the countdown branch and the removeCallbacks calls in
        // cancel and onStop do not run for dialogs built by this constructor.
        this.persistent = true;
        this.productList = productList;
        this.handler = new Handler();
    }

    @Override
    public void cancel() {
        super.cancel();
        // This runs after super.cancel, which already dismisses the dialog, so callers get
        // onDismiss for back-press and outside-touch cancels too.
        if (callback != null) {
            callback.onDismiss();
        }
        if (!persistent) {
            handler.removeCallbacks(countdownRunnable);
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.power_up_by_video_subscribe);
        subscribeHeaderText = findViewById(R.id.subscibeHeader);
        subscribeButton = findViewById(R.id.subsButton);
        watchVideoButton = findViewById(R.id.btnWatchVideo);
        thenPriceText = findViewById(R.id.thenPrice);
        subscribePerMonthText = findViewById(R.id.subscribe_per_month);
        cancelButton = findViewById(R.id.cancel_button);
        adProgressView = findViewById(R.id.rewardAdProgressView);
        adFailedView = findViewById(R.id.rewardAdFailedView);
        // All three buttons use the PowerUpClickListener class, told apart by an int tag: 1 for
        // cancel, 2 for subscribe and 0 for watch video.
        cancelButton.setOnClickListener(new PowerUpClickListener(this,1));
        subscribeButton.setOnClickListener(new PowerUpClickListener(this,2));
        watchVideoButton.setOnClickListener(new PowerUpClickListener(this,0));
    }

    @Override
    public void onStart() {
        super.onStart();
        String orderId = Storage.getInstance().getSubscriptionOrderId();
        Utilities.logD("BillingManager","getSubscriptionOrderId = "+orderId);
        List<String> productIdList = new ArrayList<>();
        // Subscription details are queried again on every start, and the result goes to
        // SharedDialogCallback with this dialog.
        productIdList.add("powerup.subs.2");
        if(activity.billingHelper != null)
        activity.billingHelper.queryProductDetailsList(BillingClient.ProductType.SUBS,productIdList,new SharedDialogCallback(PowerUpByAdsDialog.this));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!persistent) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * onRewardResult carries the rewardGranted flag from the ad callback. onDismiss fires on
     * cancel and when the countdown closes the dialog.
     */
    public interface RewardResultCallback {
        void onDismiss();
        void onError(String error);
        void onRewardResult(boolean success);
    }

}
