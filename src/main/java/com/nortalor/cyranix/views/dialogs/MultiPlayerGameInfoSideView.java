/*
 * Builds a side panel for a multiplayer match that shows the mode label, the bet, and the coins
 * won for first, second and third place. createView inflates the layout and attaches click
 * listeners. It then picks per-mode percentages, first from the app config list entry for
 * roomLevel and otherwise from the per-mode arrays kept in Storage, and turns them into amounts
 * out of a pool of four times the bet. roundNumber is not set by the constructor, so it must be
 * assigned before createView for the round line to show the right value. slideOutSideView is a
 * separate static helper that animates a panel inside an already built view.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.inApp.DeveloperOptionClickListener;
import com.nortalor.cyranix.models.KeyListValue;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.AnimationUtil;
import com.nortalor.cyranix.utils.Extensions;
import com.nortalor.cyranix.utils.Utilities;

import java.util.List;

public class MultiPlayerGameInfoSideView {

    public final Context context;
    public final EventListener listener;
    public final int betAmount;
    public final GameData.MatchType matchType;
    public final int mode;
    public final int roomLevel;
    /**
     * Defaults to 0 and is read only for mode 3 outside friends matches.
     */
    public int roundNumber;

    public interface EventListener {
        void onDismiss();
    }

    public MultiPlayerGameInfoSideView(int betAmount, Context cntx, GameData.MatchType matchType, int roomLevel, int mode, EventListener listener) {
        this.context = cntx;
        this.listener = listener;
        this.betAmount = betAmount;
        this.matchType = matchType;
        this.mode = mode;
        this.roomLevel = roomLevel;
    }

    public final View createView() {
        Context cntx = context;
        // With no context the method returns null rather than a view, so callers must check the
        // result.
        if (cntx == null) return null;

        LayoutInflater inflater = LayoutInflater.from(cntx);
        View rootView = inflater.inflate(R.layout.dialog_info_game_side, null, false);
        View sideView = rootView.findViewById(R.id.rl_root_dialog_stats2);
        View baseFullRootView = rootView.findViewById(R.id.fl_root_dialog_stats);
        View cancelButton = rootView.findViewById(R.id.cancel_button);

        baseFullRootView.setOnClickListener(new DismissClickListener(this, 0));
        sideView.setOnClickListener(new DeveloperOptionClickListener(0));
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new DismissClickListener(this, 1));
        }

        int betReward = 0, fRewardPercentage = 0, sRewardPercentage = 0, tRewardPercentage = 0;
        int[] coinsDistribution = null;
        int mode = this.mode;
        List<KeyListValue> list = null;

        // Mode 1 uses the blitz list, mode 3 the special room list, and every other mode value the
        // random list; the fallback arrays below use the same three-way split.
        if(mode==1){
            list= Storage.getInstance().getAppConfig().getBlitzDistributionList();
        }else if(mode==3){
            list= Storage.getInstance().getAppConfig().getSpecialRoomDistributionList();
        }
        else{
            list= Storage.getInstance().getAppConfig().getRandomDistributionList();
        }
        // An entry whose key is -1 counts as having no distribution for this roomLevel, which
        // leaves coinsDistribution null and sends control to the stored arrays.
        if(list!=null && Extensions.findKeyListValue(roomLevel, list).getKey()!=-1) {
            try{
                List<Double> distribution= Extensions.findKeyListValue(roomLevel,list).getValue();
                coinsDistribution=new int[distribution.size()];
                for(int i=0;i<coinsDistribution.length;i++){
                    // Fractions become whole percents by truncating toward zero, for example 0.5
                    // becomes 50.
                    coinsDistribution[i]=(int)(distribution.get(i)*100);
                }
            }catch (Exception ex){
                CommonUtil.logException(ex);
                // A failure part-way through drops the partly filled array, so the stored per-mode
                // array is used in its place.
                coinsDistribution=null;
            }
        }
        if(coinsDistribution==null) {

            if(mode==1){
                coinsDistribution=Storage.getInstance().getBlitzModeCoinsDistribution();
            }else if(mode==3){
                coinsDistribution=Storage.getInstance().getSpecialRandomModeCoinsDistribution();
            }
            else{
                coinsDistribution=Storage.getInstance().getRandomModeCoinsDistribution();
            }
        }

        betReward = betAmount;
        int totalWinnings= betReward*4;
        // Only indexes 0 to 2 are read, so the chosen array needs at least three entries. Example:
        // a bet of 500 gives a pool of 2000, and percents 50, 30 and 20 give 1000, 600 and 400.
        fRewardPercentage = (int)(totalWinnings*(((float) coinsDistribution[0]) / 100));
        sRewardPercentage = (int)(totalWinnings*(((float) coinsDistribution[1]) / 100));
        tRewardPercentage = (int)(totalWinnings*(((float) coinsDistribution[2]) / 100));

        TextView parcentageFirstRank = rootView.findViewById(R.id.f_rank_amt);
        TextView parcentageSecondRank = rootView.findViewById(R.id.s_rank_amt);
        TextView parcentageThirdRank = rootView.findViewById(R.id.t_rank_amt);
        TextView tv_mode = rootView.findViewById(R.id.mode);
        TextView tv_betAmount = rootView.findViewById(R.id.bet_amount);
        TextView tv_rounds = rootView.findViewById(R.id.rounds);

        // A friends match always shows the private room label whatever the mode, and in that case
        // the rounds line keeps its layout visibility.
        if(matchType== GameData.MatchType.MATCH_FRIENDS){
            tv_mode.setText(context.getString(R.string.mode,context.getString(R.string.private_room)));
        }else {
            if (mode == 3) {
                tv_mode.setText(context.getString(R.string.mode, context.getString(R.string.special_room)));
                tv_rounds.setVisibility(View.VISIBLE);
                tv_rounds.setText(context.getString(R.string.round, roundNumber));
            } else if (mode == 1) {
                tv_mode.setText(context.getString(R.string.mode, context.getString(R.string.vip)));
            } else {
                tv_mode.setText(context.getString(R.string.mode, context.getString(R.string.live_match)));
            }
        }
        // All four amounts go through Utilities.getCoinCountText with the same second argument,
        // 10000.
        tv_betAmount.setText(Utilities.getCoinCountText(betReward, 10000));
        parcentageFirstRank.setText(Utilities.getCoinCountText(fRewardPercentage, 10000));
        parcentageSecondRank.setText(Utilities.getCoinCountText(sRewardPercentage, 10000));
        parcentageThirdRank.setText(Utilities.getCoinCountText(tRewardPercentage, 10000));

        return rootView;
    }


    /**
     * Looks up rl_root_dialog_stats3, which is not the panel id used in createView. It passes the
     * negated dialog_stats_side_w dimension, 0, 0, 0, 300 and null to AnimationUtil.translateView.
     * When the panel is not found, nothing is animated.
     */
    public static void slideOutSideView(View baseFullScreenView) {
        View sideView = baseFullScreenView.findViewById(R.id.rl_root_dialog_stats3);
        float startX = 0;
        float endX = 0;
        if (sideView != null) endX = sideView.getContext().getResources().getDimension(R.dimen.dialog_stats_side_w);
        if (sideView != null) {
            AnimationUtil.translateView(sideView, -endX, startX, 0, 0, 300, null);
        }

    }
}
