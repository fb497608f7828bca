/*
 * RecyclerView adapter that shows gems as cards with a name, badge and pedestal, plus a three-step
 * progress row for unfinished gems. onCreateViewHolder looks up every child view once and forces
 * each card to the given width. onBindViewHolder then fills those views from the AllGemsData at
 * that position. The context is held weakly, so image loads receive whatever getContext returns at
 * bind time, possibly null.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.AllGemsData;
import com.nortalor.cyranix.models.ArenaData;
import com.nortalor.cyranix.utils.Utilities;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AllGemsAdapter extends RecyclerView.Adapter {

    public final int itemWidth;
    public final ArrayList gems;
    public final LayoutInflater inflater;
    /**
     * A weak reference keeps the adapter from holding the context alive; getContext returns null
     * once the context is collected.
     */
    public final WeakReference contextRef;

    public AllGemsAdapter(Context context, ArrayList gems, int itemWidth) {
        this.inflater = LayoutInflater.from(context);
        this.gems = gems;
        this.contextRef = new WeakReference(context);
        this.itemWidth = itemWidth;
    }

    public final Context getContext() {
        return (Context) this.contextRef.get();
    }

    @Override
    public final int getItemCount() {
        return this.gems.size();
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they change when items shift.
        return (long) position;
    }

    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {

        SmallBetViewHolder betViewHolder = (SmallBetViewHolder) holder;
        AllGemsData gemsData = (AllGemsData) this.gems.get(position);
        // Images known to ArenaData are loaded through its lookup, and others are used directly. A
        // null or blank image skips loading, so a recycled holder keeps the badge it showed
        // before.
        if (ArenaData.getBadgeExist(gemsData.getImage())){
            if (gemsData.getImage()==null || gemsData.getImage().trim().equals("")){
                //Do nothing here.
            }else {
                Utilities.loadImage(getContext(),ArenaData.loadIfExistOnArenaGameOver(gemsData.getImage()), betViewHolder.badge);
            }
        }else {
            if (gemsData.getImage()==null || gemsData.getImage().trim().equals("")){
                //Do nothing here.
            }else {
                Utilities.loadImage(getContext(),gemsData.getImage(), betViewHolder.badge);
            }
        }
        TextView gemsName = betViewHolder.gemsName;
        ImageView  pedestal = betViewHolder.pedestal;
        ImageView  badge = betViewHolder.badge;
        ImageView  checked = betViewHolder.checked;
        View progreeBar = betViewHolder.progressStatus;
        gemsName.setText(gemsData.getName());
        // Completed gems show the check mark at full opacity with the progress row hidden; the
        // tick images are left as they were, since the row is not visible.
        if (gemsData.isCompleted()) {
            checked.setVisibility(View.VISIBLE);
            badge.setImageAlpha(255);
            pedestal.setImageAlpha(255);
            progreeBar.setVisibility(View.INVISIBLE);
        } else {
            checked.setVisibility(View.INVISIBLE);

            // Each step at or below the progress is filled. With progress 2, tick1 and tick2 are
            // filled and dash1 shows the separator, while tick3 stays an empty radio and dash2 is
            // plain. A negative progress shows the row with all three ticks empty.
            if (gemsData.getProgress() != 0){
                progreeBar.setVisibility(View.VISIBLE);
                badge.setImageAlpha(255);
                pedestal.setImageAlpha(255);
                if (gemsData.getProgress() >0){
                    Utilities.loadImage(getContext(),R.drawable.tick_fill, betViewHolder.tick1);
                }else {
                    Utilities.loadImage(getContext(),R.drawable.radio_normal, betViewHolder.tick1);
                }
                if (gemsData.getProgress() >1){
                    Utilities.loadImage(getContext(),R.drawable.tick_fill, betViewHolder.tick2);
                    Utilities.loadImage(getContext(),R.drawable.seprator, betViewHolder.dash1);
                }else {
                    Utilities.loadImage(getContext(),R.drawable.radio_normal, betViewHolder.tick2);
                    // Clearing Glide first stops an earlier load into this reused view from
                    // replacing the plain colour set next.
                    Glide.with(betViewHolder.dash1).clear(betViewHolder.dash1);
                    betViewHolder.dash1.setImageResource(R.color.white_30alpha);
                }
                if (gemsData.getProgress() >2){
                    Utilities.loadImage(getContext(),R.drawable.tick_fill, betViewHolder.tick3);
                    Utilities.loadImage(getContext(),R.drawable.seprator, betViewHolder.dash2);
                }else {
                    Utilities.loadImage(getContext(),R.drawable.radio_normal, betViewHolder.tick3);
                    Glide.with(betViewHolder.dash2).clear(betViewHolder.dash2);
                    betViewHolder.dash2.setImageResource(R.color.white_30alpha);
                }
            }else {
                // With zero progress the badge and pedestal are dimmed to alpha 125, about half of
                // 255. Any other progress, or a completed gem, sets alpha back to 255.
                progreeBar.setVisibility(View.INVISIBLE);
                badge.setImageAlpha(125);
                pedestal.setImageAlpha(125);
            }


        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the view itself.
        SmallBetViewHolder holder = new SmallBetViewHolder(this.inflater
                .inflate(R.layout.all_gem_item, parent, false));

        ConstraintLayout containerLayout = holder.itemView.findViewById(R.id.root_layout);
        holder.progressStatus = holder.itemView.findViewById(R.id.progress_status_parent);
        holder.badge = holder.itemView.findViewById(R.id.badge);
        holder.pedestal = holder.itemView.findViewById(R.id.pedestal);
        holder.gemsName = holder.itemView.findViewById(R.id.gems_name);
        holder.checked = holder.itemView.findViewById(R.id.checked);
        holder.tick1 = holder.itemView.findViewById(R.id.tick_1);
        holder.tick2 = holder.itemView.findViewById(R.id.tick_2);
        holder.tick3 = holder.itemView.findViewById(R.id.tick_3);
        holder.dash1 = holder.itemView.findViewById(R.id.dash_1);
        holder.dash2 = holder.itemView.findViewById(R.id.dash_2);
        // The width is overridden only when the root has layout params; otherwise the layout's own
        // width stays.
        ViewGroup.LayoutParams cardParams = containerLayout.getLayoutParams();
        if (cardParams != null) {
            cardParams.width = itemWidth;
            containerLayout.setLayoutParams(cardParams);
        }
        return holder;
    }

    /**
     * Holds the views found in onCreateViewHolder, so binding does no lookups.
     */
    public class SmallBetViewHolder extends RecyclerView.ViewHolder {
        public TextView gemsName;
        public ImageView badge;
        public ImageView pedestal;
        public ImageView checked;
        public ImageView tick1;
        public ImageView tick2;
        public ImageView tick3;
        public ImageView dash1;
        public ImageView dash2;
        public ConstraintLayout progressStatus;

        public SmallBetViewHolder(View itemView) {
            super(itemView);
        }
    }
}
