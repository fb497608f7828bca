/*
 * Shows a limited-time spins sale as a fragment with a countdown clock. On a fresh creation it
 * increments a stored display counter and logs a view_promotion analytics event carrying that
 * count. A tap on the sale image starts an in-app purchase when billing is ready, and both that
 * tap and the close button pop the fragment off the back stack. The countdown is a self-reposting
 * Runnable on a main-thread Handler, started in onStart and cancelled in onStop.
 */
package com.nortalor.cyranix.views.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.BswAdsBridge;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

import billing.BillingManager;

public class LimitedSaleSpins extends Fragment {

    public TextView remainingTimeText;
    /**
     * The runnable decrements these fields in place, so the countdown keeps its value across
     * onStop and onStart.
     */
    public long hours, minutes , seconds;
    public Handler tickHandler;
    /**
     * On each tick, when seconds reaches 0 it borrows from minutes, or from hours if minutes is
     * also 0, then decrements seconds and redraws. A borrow sets seconds to 60 because the
     * decrement follows: 00:01:00 becomes minutes 0 and seconds 60, then 59, so it shows 00:00:59;
     * 01:00:00 shows 00:59:59.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Exits if the timer has already been stopped.
            if ( tickHandler == null ){
                return;
            }
            if ( seconds <= 0 ) {
                if ( minutes > 0 ) {
                    minutes--;
                    seconds = 60;
                } else {
                    if ( hours > 0 ) {
                        minutes = 59;
                        seconds = 60;
                        hours--;
                    }
                }
            }

            // Seconds is still 0 here only when hours and minutes are also 0, so the countdown is
            // over: the chain ends and the handler is dropped without a final repost.
            if ( seconds <= 0 ) {
                tickHandler.removeCallbacks(tickRunnable);
                tickHandler = null;
                return;
            }
            seconds--;
            if ( remainingTimeText != null ) {
                remainingTimeText.setText( String.format( "%02d:%02d:%02d", hours, minutes, seconds ) );
            }
            // Posts itself again one second later; this chain is what drives the countdown.
            tickHandler.postDelayed( tickRunnable, 1000 );
        }
    };

    /**
     * Drops any earlier handler first so two reposting chains never run together, which would tick
     * twice a second. new Handler() binds to the calling thread's Looper, which is the main thread
     * when called from onStart.
     */
    private void startTimerThread() {
        if ( tickHandler != null) {
            tickHandler.removeCallbacks(tickRunnable);
            tickHandler = null;
        }
        tickHandler = new Handler();
        tickHandler.postDelayed( tickRunnable, 1000 );
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null state means a fresh creation, so rebuilding after a configuration change does not
        // count a second display.
        if (savedInstanceState == null) {
            Storage.getInstance().setNoOfTimeSaleSpinPopupVis(Storage.getInstance().getNoOfTimeSaleSpinPopupVis() + 1);
            // Read back after the increment, so the third display logs quantity 3.
            long visCount = Storage.getInstance().getNoOfTimeSaleSpinPopupVis();

            if (AnalyticsHelper.firebaseAnalytics != null) {
                Bundle promotionBundle = new Bundle();
                promotionBundle.putString("item_id", "getspinslimited");
                promotionBundle.putString("item_name", "bonanza Wheel");
                promotionBundle.putString("item_category", "Sale");
                promotionBundle.putLong("quantity", visCount);
                AnalyticsHelper.logEventInternal("view_promotion", promotionBundle);
            }
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate( R.layout.limited_sale_spins, container, false );

        ImageView limitedSaleBg = view.findViewById(R.id.limitesd_sale_bg);
        Utilities.loadImage(getActivity(), "https://cdn.example/imgs/getspinslimited.png", limitedSaleBg);
        remainingTimeText = (TextView) view.findViewById( R.id.reamining_time );

        ImageView saleBGClick = view.findViewById( R.id.limitesd_sale_bg_click );
        saleBGClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( getActivity() == null ) {
                    return;
                }
                final MainActivity activity = (MainActivity) getActivity();
                Storage.getInstance().setSelectedSKUID("getspinslimited");
                BillingManager billingManager = activity.billingHelper;
                // The purchase flow starts only when billingHelper exists and its responseCode is
                // 0; either way the fragment then pops itself off the back stack.
                if (billingManager != null && billingManager.responseCode == 0) {
                    BswAdsBridge.INSTANCE.beginAppOpenSuppress();
                    activity.billingHelper.initiatePurchaseFlow("getspinslimited", "inapp");
                }

                getFragmentManager().popBackStack();
            }
        });

        View closeLimitedSale = view.findViewById( R.id.close_limited_sale );
        closeLimitedSale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        startTimerThread();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (tickHandler != null) {
            tickHandler.removeCallbacks( tickRunnable );
            tickHandler = null;
        }
    }
}
