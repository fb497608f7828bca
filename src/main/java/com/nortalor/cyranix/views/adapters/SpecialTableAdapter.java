/*
 * Sets up RecyclerView rows from the special_table layout, one holder per inflated view, and
 * reports each row's position as its item id.
 */
package com.nortalor.cyranix.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;

public class SpecialTableAdapter extends RecyclerView.Adapter<SpecialTableAdapter.SpecialTableViewHolder> {
    @NonNull
    @Override
    public final SpecialTableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.special_table, parent, false);
       SpecialTableViewHolder holder = new SpecialTableViewHolder(view);
       ConstraintLayout parentLayout = view.findViewById(R.id.root_layout);
        TextView numOfRoundsText = view.findViewById(R.id.num_of_rounds);
        TextView betAmountText = view.findViewById(R.id.bet_amount);
        TextView firstPlayerNameText = view.findViewById(R.id.first_player_name);
        TextView secondPlayerNameText = view.findViewById(R.id.second_player_name);
        TextView thirdPlayerNameText = view.findViewById(R.id.third_player_name);
        TextView fourthPlayerNameText = view.findViewById(R.id.fourth_player_name);
        TextView firstPlayerSideText = view.findViewById(R.id.first_player_sit);
        TextView secondPlayerSideText = view.findViewById(R.id.second_player_sit);
        TextView thirdPlayerSideText = view.findViewById(R.id.third_player_sit);
        TextView fourthPlayerSideText = view.findViewById(R.id.fourth_player_sit);
        ConstraintLayout firstPlayerLayout = view.findViewById(R.id.first_player_info);
        ConstraintLayout secondPlayerLayout = view.findViewById(R.id.second_player_info);
        ConstraintLayout thirdLayout= view.findViewById(R.id.third_player_info);
        ConstraintLayout fourthLayout = view.findViewById(R.id.fourth_player_info);
        ImageView firstPlayerImg = view.findViewById(R.id.first_player_image);
        ImageView secondPlayerImg = view.findViewById(R.id.second_player_image);
        ImageView thirdPlayerImg = view.findViewById(R.id.third_player_image);
        ImageView fourthPlayerImg = view.findViewById(R.id.fourth_player_image);
        ImageView coinImg = view.findViewById(R.id.coinImg);
        ImageView tableBg = view.findViewById(R.id.tableBg);


       return holder;
    }


    @Override
    public final void onViewAttachedToWindow(@NonNull SpecialTableViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public final void onBindViewHolder(@NonNull SpecialTableAdapter.SpecialTableViewHolder holder, int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final long getItemId(int position) {
        // The id equals the position, so an id stays with a row only while no rows are inserted,
        // removed or moved; RecyclerView uses ids only when stable ids are enabled.
        return position;
    }

    /**
     * Holds no view references and only wraps the inflated row.
     */
    public class SpecialTableViewHolder extends RecyclerView.ViewHolder {

        public SpecialTableViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
