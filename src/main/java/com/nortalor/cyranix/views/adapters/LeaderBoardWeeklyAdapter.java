/*
 * Shows a weekly leaderboard in a RecyclerView, binding rows the same way as the daily list.
 * Places one to three get medal images and later places a one-based number. Each row also shows
 * the player's avatar, name and compact coin text, an optional ruby icon, and a tint on the
 * current user's row. onCreateViewHolder looks up the child views once per inflated row, and
 * onBindViewHolder fills them from the mDataset entry at that position, a list the adapter only
 * reads. If coin formatting fails, the exception is logged and the raw count is shown.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.LeaderboardPlayer;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;

import java.util.ArrayList;

public class LeaderBoardWeeklyAdapter extends RecyclerView.Adapter<LeaderBoardWeeklyAdapter.UsersViewHolder> {
    public final Context mContext;
    /**
     * Index order is rank order; getItemCount returns its size, so an empty list shows no rows.
     */
    public final ArrayList<LeaderboardPlayer> mDataset = new ArrayList<>();
    public final boolean showRubies;
    public final long mCurrentUserId;
    

public LeaderBoardWeeklyAdapter(FragmentActivity activity, boolean showRubies, long currentUserId) {
        mContext = activity;
        this.showRubies = showRubies;
        this.mCurrentUserId = currentUserId;
        }

    @Override
    public UsersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.leaderboard_rv_item, parent, false);
        UsersViewHolder vh = new UsersViewHolder(view);
        vh.userName = view.findViewById(R.id.lb_item_user_name);
        vh.coinCount = view.findViewById(R.id.lb_item_coin_count);
        vh.rankNo = view.findViewById(R.id.lb_item_rank_no);
        vh.avatar = view.findViewById(R.id.lb_item_avtar);
        vh.coinIcon = view.findViewById(R.id.lb_item_coin);
        vh.rankImage = view.findViewById(R.id.lb_item_rank_image);
        return vh;
    }

    @Override
    public void onBindViewHolder(UsersViewHolder holder, int position) {

        // Each branch sets the visibility of both rankImage and rankNo, so a recycled holder
        // cannot show a stale medal next to a number.
        if (position == 0) {
            holder.rankImage.setImageDrawable(mContext.getDrawable(R.drawable.leaderboard_rank1));
            holder.rankNo.setVisibility(View.INVISIBLE);
            holder.rankImage.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            holder.rankImage.setImageDrawable(mContext.getDrawable(R.drawable.leaderboard_rank2));
            holder.rankNo.setVisibility(View.INVISIBLE);
            holder.rankImage.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            holder.rankImage.setImageDrawable(mContext.getDrawable(R.drawable.leaderboard_rank3));
            holder.rankNo.setVisibility(View.INVISIBLE);
            holder.rankImage.setVisibility(View.VISIBLE);
        } else {
            holder.rankImage.setVisibility(View.INVISIBLE);
            // position + 1 gives the displayed rank, e.g. position 9 shows "10".
            holder.rankNo.setText(Integer.toString(position + 1));
            holder.rankNo.setVisibility(View.VISIBLE);
        }

        if (showRubies) {
            holder.coinIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the icon from the layout when rubies are off.
            holder.coinIcon.setVisibility(View.GONE);
        }

        Utilities.showCircularUserAvatar(mContext, holder.avatar, mDataset.get(position).getAvatarUrl());
        // Fallback text: if getCoinCountText throws, this plain number stays and the exception
        // goes to CommonUtil.logException.
        String coinCountText = String.valueOf(mDataset.get(position).getCoins());

        try {
            coinCountText = Utilities.getCoinCountText(mDataset.get(position).getCoins(), 10000L);
            coinCountText = coinCountText.replace(" ", "");
        } catch (Exception e) {
            CommonUtil.logException(e);
        }

        holder.coinCount.setText(coinCountText);

        holder.userName.setText(mDataset.get(position).getName());

        try {
            // A matching uid gets the highlight tint; every other row has its tint set to null so
            // recycled rows lose an earlier highlight.
            if (mDataset.get(position).getUid() == mCurrentUserId) {
                holder.itemView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.lb_highlight_tint));
            } else {
                holder.itemView.setBackgroundTintList(null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter that created it; its
     * view fields are filled by onCreateViewHolder, not by this constructor.
     */
    public class UsersViewHolder extends RecyclerView.ViewHolder {
        public TextView userName, coinCount, rankNo;
        public ImageView coinIcon, avatar, rankImage;

        public UsersViewHolder(View v) {
            super(v);
        }
    }

}
