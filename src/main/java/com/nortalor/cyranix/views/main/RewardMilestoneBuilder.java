/*
 * Fills one of three rows on the reward ads screen with one inflated item per coin amount in the
 * timeline data; mode chooses the row when the runnable runs. The top and bottom rows both show a
 * coin icon, an amount and a tick for each entry, but each hides the entries the other shows, so
 * entries alternate between them column by column above and below the scale row. Icon size comes
 * from the fragment's stepWidth, and tick state from Storage's reward timeline progress. Each
 * builder appends views, then catches and logs any exception, keeping the items it had already
 * added.
 */
package com.nortalor.cyranix.views.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.RewardTimelineData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;

/**
 * Builds the reward timeline rows of a RewardAdsFragment: top milestones (mode 0),
 * bottom milestones (mode 1) or the scale (any other mode).
 */
public final class RewardMilestoneBuilder implements Runnable {
    /**
     * Supplies the activity, the three target rows and stepWidth; views are added to its rows, so
     * a build has to run on the thread that owns those views.
     */
    public final RewardAdsFragment fragment;
    public final int mode;
    public final RewardTimelineData data;
    public RewardMilestoneBuilder(RewardAdsFragment fragment, RewardTimelineData data, int key){
        this.mode = key;
        this.fragment = fragment;
        this.data = data;
    }
    @Override
    public final void run() {
        // None of the builders clears its row first, so running the same mode twice appends a
        // second set of items.
        switch (mode) {
            case 0:
                createTopMilestones(fragment, data);
                break;
            case 1:
                createBottomMilestones(fragment, data);
                break;
            default:
                createScaleViews(fragment, data);
                break;
        }
    }
    private void createTopMilestones(RewardAdsFragment fragment, RewardTimelineData data) {
        try {
            // A fragment without an activity has nothing to inflate with or load images into, so
            // nothing is built.
            if (fragment.getActivity() == null) {
               return ;
            }
            LayoutInflater vi = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Null data or a null coin array builds nothing, and an empty array adds no items.
            if (data != null && data.getCoins() != null) {
                for (int i = 0; i < data.getCoins().length; i++) {
                    // Width 0 with weight 1 splits the row equally among the entries; four coins
                    // give each item a quarter of the row, so rows of equal width place entry i in
                    // the same column.
                    LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    itemLayoutParams.weight = 1;
                    // Inflating with a null parent drops the layout's root parameters, which is
                    // why the weighted parameters are set right after.
                    View itemView = vi.inflate(R.layout.reward_mile_stone_top, null);
                    itemView.setLayoutParams(itemLayoutParams);
                    TextView coinsWon = itemView.findViewById(R.id.coin_amount);
                    ImageView coinIcon = itemView.findViewById(R.id.coins);
                    ImageView ivTick = itemView.findViewById(R.id.tick);
                    // Once progress passes 6, the coin and the tick are resized to 40% of
                    // stepWidth, truncated to int, so a stepWidth of 105 gives 42 on both sides.
                    // If either view's parameters are not ConstraintLayout ones, the cast throws
                    // and the catch below ends the build.
                    if (Storage.getInstance().getRewardTimelineProgress() > 6) {
                        ConstraintLayout.LayoutParams imageViewParam = (ConstraintLayout.LayoutParams) coinIcon.getLayoutParams();
                        imageViewParam.height = (int) (0.4F * fragment.stepWidth);
                        imageViewParam.width = (int) (0.4F * fragment.stepWidth);
                        coinIcon.setLayoutParams(imageViewParam);
                        ConstraintLayout.LayoutParams tickparams = (ConstraintLayout.LayoutParams) ivTick.getLayoutParams();
                        tickparams.height = (int)(0.4F * fragment.stepWidth);
                        tickparams.width =(int) (0.4F * fragment.stepWidth);
                        ivTick.setLayoutParams(tickparams);
                    }
                    // Entries 0 to 3 get icons tl_coins_1 to tl_coins_4 in order, and every later
                    // entry repeats tl_coins_4.
                    if (i == 0) {
                        Utilities.loadImage(fragment.getActivity().getApplicationContext(), R.drawable.tl_coins_1, coinIcon);
                    } else if (i == 1) {
                        Utilities.loadImage(fragment.getActivity().getApplicationContext(), R.drawable.tl_coins_2, coinIcon);
                    } else if (i == 2) {
                        Utilities.loadImage(fragment.getActivity().getApplicationContext(), R.drawable.tl_coins_3, coinIcon);
                    } else if (i == 3) {
                        Utilities.loadImage(fragment.getActivity().getApplicationContext(), R.drawable.tl_coins_4, coinIcon);
                    } else {
                        Utilities.loadImage(fragment.getActivity().getApplicationContext(), R.drawable.tl_coins_4, coinIcon);
                    }
                    // An entry is ticked when its index is below the stored progress: progress 3
                    // ticks entries 0, 1 and 2 and hides the rest.
                    if (Storage.getInstance().getRewardTimelineProgress() > i) {
                        ivTick.setVisibility(View.VISIBLE);
                    } else {
                        ivTick.setVisibility(View.GONE);
                    }
                    // The amount text comes from Utilities.getCoinCountText with 10000L as its
                    // second argument, and all spaces are removed from the result.
                    coinsWon.setText(Utilities.getCoinCountText(data.getCoins()[i],10000L).replace(" ", ""));
                    // Even entries are INVISIBLE here and odd ones shown, the opposite of the
                    // bottom row. INVISIBLE keeps each slot's width so the columns stay aligned,
                    // and with four coins this row shows entries 1 and 3.
                    if (i % 2 == 0) {
                        itemView.setVisibility(View.INVISIBLE);
                        fragment.topMilestones.addView(itemView);
                    } else {
                        itemView.setVisibility(View.VISIBLE);
                        fragment.topMilestones.addView(itemView);
                    }
                }
            }
        } catch (Exception e) {
            // A failure such as a bad cast is printed and logged, and the items added before it
            // stay in the row.
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

    private void createBottomMilestones(RewardAdsFragment fragment, RewardTimelineData data) {
        try {
            if (fragment.getActivity() == null) {
                return;
            }
            // Unlike the top builder, null data returns early here, with the same outcome.
            if (data == null) {
                return;
            }
            if (data.getCoins() != null) {
                LayoutInflater vi = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < data.getCoins().length; i++) {
                    LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    itemLayoutParams.weight = 1;
                    View itemView = vi.inflate(R.layout.reward_mile_stone_bottom, null);
                    itemView.setLayoutParams(itemLayoutParams);
                    TextView coinsWon = itemView.findViewById(R.id.coin_amount);
                    ImageView coinIcon = itemView.findViewById(R.id.coins);
                    ImageView ivTick = itemView.findViewById(R.id.tick);
                    if (Storage.getInstance().getRewardTimelineProgress() > 6) {
                        ConstraintLayout.LayoutParams imageViewParam = (ConstraintLayout.LayoutParams) coinIcon.getLayoutParams();
                        imageViewParam.height = (int) (0.4F * fragment.stepWidth);
                        imageViewParam.width = (int) (0.4F * fragment.stepWidth);
                        coinIcon.setLayoutParams(imageViewParam);
                        ConstraintLayout.LayoutParams tickparams = (ConstraintLayout.LayoutParams) ivTick.getLayoutParams();
                        tickparams.height = (int) (0.4F * fragment.stepWidth);
                        tickparams.width = (int) (0.4F * fragment.stepWidth);
                        ivTick.setLayoutParams(tickparams);
                    }
                    if (i == 0) {
                        Utilities.loadImage(fragment.getActivity().getApplicationContext(), R.drawable.tl_coins_1, coinIcon);
                    } else if (i == 1) {
                        Utilities.loadImage(fragment.getActivity().getApplicationContext(), R.drawable.tl_coins_2, coinIcon);
                    } else if (i == 2) {
                        Utilities.loadImage(fragment.getActivity().getApplicationContext(), R.drawable.tl_coins_3, coinIcon);
                    } else if (i == 3) {
                        Utilities.loadImage(fragment.getActivity().getApplicationContext(), R.drawable.tl_coins_4, coinIcon);
                    } else {
                        Utilities.loadImage(fragment.getActivity().getApplicationContext(), R.drawable.tl_coins_4, coinIcon);
                    }
                    if (Storage.getInstance().getRewardTimelineProgress() > i) {
                        ivTick.setVisibility(View.VISIBLE);
                    } else {
                        ivTick.setVisibility(View.GONE);
                    }
                    coinsWon.setText(Utilities.getCoinCountText(data.getCoins()[i],10000L).replace(" ", ""));
                    // Odd entries are hidden and even ones shown, so with four coins this row
                    // shows entries 0 and 2, the slots the top row leaves empty.
                    if (i % 2 == 1) {
                        itemView.setVisibility(View.INVISIBLE);
                        fragment.bottomMilestones.addView(itemView);
                    } else {
                        itemView.setVisibility(View.VISIBLE);
                        fragment.bottomMilestones.addView(itemView);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

    /**
     * Builds one scale item per coin entry; only the first and last items differ from the rest.
     */
    private void createScaleViews(RewardAdsFragment fragment, RewardTimelineData data) {
        try {
            if (fragment.getActivity() == null) {
               return;
            }
            if (data == null) {
                return;
            }
            if (data.getCoins() != null) {
                LayoutInflater vi = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = 0; i < data.getCoins().length; i++) {
                    LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    itemLayoutParams.weight = 1;
                    View itemView = vi.inflate(R.layout.scale_mile_stone, null);
                    itemView.setLayoutParams(itemLayoutParams);
                    View viewLeft = itemView.findViewById(R.id.viewLeft);
                    View viewRight = itemView.findViewById(R.id.viewRight);
                    // The first item hides its left segment and the last its right, so the line
                    // stops at the outer entries. A single entry only reaches the first branch and
                    // keeps its right segment.
                    if (i == 0) {
                        viewLeft.setVisibility(View.INVISIBLE);
                        viewRight.setVisibility(View.VISIBLE);
                    } else if (i == data.getCoins().length - 1) {
                        viewLeft.setVisibility(View.VISIBLE);
                        viewRight.setVisibility(View.INVISIBLE);
                    } else {
                        // Middle items keep both segments as inflated and are only set visible.
                        itemView.setVisibility(View.VISIBLE);
                    }
                    fragment.scaleMilestones.addView(itemView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

}
