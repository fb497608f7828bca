/*
 * Shows UserStatItem rows, each with a name and a value, on alternating background strips. items,
 * context and layoutResId are public and not set by any constructor, so the creator must assign
 * all three before the RecyclerView asks for a count or a view.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.UserStatItem;

import java.util.List;

public class UserStatsAdapter extends RecyclerView.Adapter {
    public List items;
    public Context context;
    public int layoutResId;

    @Override
    public int getItemCount() {
        // items must be non-null by now; a null list throws here instead of counting as empty.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        final UserStatsViewHolder holder = (UserStatsViewHolder) viewHolder;
        Context context = this.context;
        final UserStatItem item = (UserStatItem) this.items.get(position);
        TextView textView = holder.statName;
        View view = holder.rowView;
        textView.setText(item.getStatName());
        holder.statValue.setText(item.getStatValue());
        // Odd positions get the first strip color and even ones the second, so row 0 uses the
        // second strip and row 1 the first.
        if (position % 2 == 1) {
            view.setBackgroundColor(context.getResources().getColor(R.color.stats_first_strip_color));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.stats_second_strip_color));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout in layoutResId must contain txt_game_stat_name and txt_game_stat_value, or
        // the holder's text views stay null and binding fails.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate( this.layoutResId,viewGroup,false);
        UserStatsViewHolder simpleViewHolder = new UserStatsViewHolder(view);
        simpleViewHolder.statName = (TextView) view.findViewById(R.id.txt_game_stat_name);
        simpleViewHolder.statValue = (TextView) view.findViewById(R.id.txt_game_stat_value);
        simpleViewHolder.rowView = view;
        return simpleViewHolder;
    }

    public class UserStatsViewHolder extends RecyclerView.ViewHolder {
        public TextView statName;
        public TextView statValue;
        public View rowView;

        public UserStatsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
