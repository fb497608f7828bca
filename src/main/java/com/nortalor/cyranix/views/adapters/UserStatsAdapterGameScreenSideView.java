/*
 * Binds the stat rows of the in-game side panel. Each row shows a UserStatItem name, and its
 * getResDrawable() value picks the layout. A value of -1 shows up to five deal cells marked as a
 * win or a loss from the player's score per deal. A value of -2 shows an icon with the value, and
 * any other value shows only the value. The creator sets context, items, layoutResId, the texts,
 * dealCount and player directly.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.models.UserStatItem;
import com.nortalor.cyranix.utils.CardUtils;
import com.nortalor.cyranix.views.game.models.Player;

import java.util.ArrayList;

public class UserStatsAdapterGameScreenSideView extends RecyclerView.Adapter {
    public Context context;
    public ArrayList items;
    public String winText,lossText;
    public ColorDrawable winBackground,lossBackground;

    /**
     * dealCount limits how many deals are marked. The loop also stops at
     * GameData.MAX_DEALS_IN_GAME, whichever limit comes first.
     */
    public int layoutResId,dealCount;
    public Player player;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final UserStatsViewHolder h = (UserStatsViewHolder) holder;
        Context context = this.context;
        final UserStatItem item = (UserStatItem) this.items.get(position);
        TextView tvStatName = h.statName;
        View view = h.rowView;
        ConstraintLayout dealCardsLayout = h.dealCardsLayout;
        ImageView statIcon = h.statIcon;
        tvStatName.setText(item.getStatName());
        h.statValue.setText(item.getStatValue());
        // Both backgrounds are created together when winBackground is null, and are then reused
        // for every row bound afterwards.
        if (winBackground == null) {
            winBackground = new ColorDrawable(context.getResources().getColor(R.color.deal_card_win_stat));
            lossBackground = new ColorDrawable(context.getResources().getColor(R.color.deal_card_loss_stat));
        }
        // Odd positions use the odd background and even positions the even one, so row 3 gets
        // user_info_odd_background.
        if (position % 2 == 1) {
            view.setBackgroundColor(context.getResources().getColor(R.color.user_info_odd_background));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.user_info_even_background));
        }
        if (item.getResDrawable() == -1) {
            TextView deal5 = h.deal5Card;
            TextView deal4 = h.deal4Card;
            TextView deal3 = h.deal3Card;
            TextView deal2 = h.deal2Card;
            TextView deal1 = h.deal1Card;
            // Without a player no cell changes, but the deal strip is still shown below.
            if (player != null) {
                Player p = player;
                String lossText1 = lossText;
                String winText1 = winText;
                // With dealCount 3, indexes 0, 1 and 2 are visited. Each index is mapped by
                // CardUtils.toPlayOrder to a number that picks the cell to set, and a number
                // outside 1 to 5 sets nothing.
                for (int i = 0; i < dealCount && i < GameData.MAX_DEALS_IN_GAME; i++) {
                    int dealNo = CardUtils.toPlayOrder(i);
                    if (dealNo == 1) {
                        // A score above zero marks the deal as won. Zero or a negative score marks
                        // it lost, with the matching text and the shared background.
                        if (p.getScore(dealNo) > 0.0f) {
                            deal1.setText(winText1);
                            deal1.setBackground(winBackground);
                        } else {
                            deal1.setText(lossText1);
                            deal1.setBackground(lossBackground);
                        }
                    } else if (dealNo == 2) {
                        if (p.getScore(dealNo) > 0) {
                            deal2.setText(winText1);
                            deal2.setBackground(winBackground);
                        } else {
                            deal2.setText(lossText1);
                            deal2.setBackground(lossBackground);
                        }
                    } else if (dealNo == 3) {
                        if (p.getScore(dealNo) > 0) {
                            deal3.setText(winText1);
                            deal3.setBackground(winBackground);
                        } else {
                            deal3.setText(lossText1);
                            deal3.setBackground(lossBackground);
                        }
                    } else if (dealNo == 4) {
                        if (p.getScore(dealNo) > 0) {
                            deal4.setText(winText1);
                            deal4.setBackground(winBackground);
                        } else {
                            deal4.setText(lossText1);
                            deal4.setBackground(lossBackground);
                        }
                    } else if (dealNo == 5) {
                        if (p.getScore(dealNo) > 0) {
                            deal5.setText(winText1);
                            deal5.setBackground(winBackground);
                        } else {
                            deal5.setText(lossText1);
                            deal5.setBackground(lossBackground);
                        }
                    }
                }
            }

            // In this layout the deal strip replaces both the value text and the icon.
            h.statValue.setVisibility(View.GONE);
            statIcon.setVisibility(View.GONE);
            dealCardsLayout.setVisibility(View.VISIBLE);
        }else if(item.getResDrawable() == -2){
            statIcon.setVisibility(View.VISIBLE);
            h.statValue.setVisibility(View.VISIBLE);
            dealCardsLayout.setVisibility(View.GONE);
        }else{
            // Any other value shows only the value text.
            h.statValue.setVisibility(View.VISIBLE);
            dealCardsLayout.setVisibility(View.GONE);
            statIcon.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate( this.layoutResId,viewGroup,false);
        // Child views are looked up once, in the holder's constructor, so layoutResId must name a
        // layout containing every id it uses.
        return new UserStatsViewHolder(view);
    }

    /**
     * Holds each row's views found by id once, so binding does no lookups.
     */
    public class UserStatsViewHolder extends RecyclerView.ViewHolder {
        public final TextView statName;
        public final TextView statValue;
        public final View rowView;
        public final ConstraintLayout dealCardsLayout;
        public final TextView deal1Card;
        public final TextView deal2Card;
        public final TextView deal3Card;
        public final TextView deal4Card;
        public final TextView deal5Card;
        public final ImageView statIcon;

        public UserStatsViewHolder(View itemView) {
            super(itemView);
            statName = itemView.findViewById(R.id.txt_game_stat_name);
            statValue = itemView.findViewById(R.id.txt_game_stat_value);
            rowView = itemView.findViewById(R.id.stats_row_p_view);
            dealCardsLayout = itemView.findViewById(R.id.cl_deal_cards);
            statIcon = itemView.findViewById(R.id.icon_game_stat);
            deal1Card = itemView.findViewById(R.id.deal1_card);
            deal2Card = itemView.findViewById(R.id.deal2_card);
            deal3Card = itemView.findViewById(R.id.deal3_card);
            deal4Card = itemView.findViewById(R.id.deal4_card);
            deal5Card = itemView.findViewById(R.id.deal5_card);
        }
    }
}
