/*
 * Shows each Table as a RecyclerView row with its board image, its price or purchased label, and a
 * white stroke on the row whose id equals the board type saved in Storage. onCreateViewHolder
 * inflates a row and caches its child views in a TableViewHolder; onBindViewHolder fills them and
 * installs click listeners. selectedView is shared by onBindViewHolder and selectBoardType, so
 * whichever one moves the stroke clears it from the previous image. The creator sets the public
 * fields before attaching the adapter.
 */
package com.nortalor.cyranix.utils.tables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tables.purchase.TableClickListener;

import tasks.PlayerDelayedTask;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.game.GameFragment;

import java.util.List;

public class TablesAdapter extends RecyclerView.Adapter {
    /**
     * May be null; in that case selectBoardType refreshes only a MainActivity context, through its
     * game fragment.
     */
    public TablesCallback callback;
    public Context context;
    public LayoutInflater inflater;
    /**
     * A raw list whose elements onBindViewHolder casts to Table, so any other element type throws
     * ClassCastException outside the image try block.
     */
    public List tables;
    /**
     * The image currently carrying the stroke, or null before any. Rows are recycled, so this view
     * may later show another table; binding that table then clears its background.
     */
    public ImageView selectedView;

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself, then looks up
     * each child once so that binding can use the cached references.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TableViewHolder viewHolder = new TableViewHolder(this.inflater.inflate(R.layout.table_view, parent, false));
        viewHolder.tableImage = (ImageView) viewHolder.itemView.findViewById(R.id.table_img);
        viewHolder.priceText = (TextView) viewHolder.itemView.findViewById(R.id.price);
        viewHolder.tableParent = (LinearLayout) viewHolder.itemView.findViewById(R.id.table_parent);
        viewHolder.costIcon = (ImageView) viewHolder.itemView.findViewById(R.id.costImg);
        viewHolder.progressBar = (ProgressBar) viewHolder.itemView.findViewById(R.id.table_progress);
        viewHolder.priceParent = (LinearLayout) viewHolder.itemView.findViewById(R.id.price_parent);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TableViewHolder tableViewHolder = (TableViewHolder) holder;
        final Table table = (Table) this.tables.get(position);
        // An unowned table with a nonzero cost shows its price and a currency icon. An owned
        // table, and an unowned one costing 0, show the purchased label with the icon hidden.
        if (!Storage.getInstance().isTableOwned(table.id)) {
            int cost = table.cost;
            if (cost != 0) {
                tableViewHolder.priceText.setText(String.valueOf(cost));
                tableViewHolder.costIcon.setVisibility(View.VISIBLE);
                // A case-insensitive match against the cash_key string picks the cash icon, and
                // any other currency gets the coin icon; a null currency throws
                // NullPointerException here.
                if (table.currency.equalsIgnoreCase(this.context.getString(R.string.cash_key))) {
                    tableViewHolder.costIcon.setImageResource(R.drawable.cash_icon);
                } else {
                    tableViewHolder.costIcon.setImageResource(R.drawable.coin);
                }
            } else {
                tableViewHolder.priceText.setText(R.string.purchased_table);
                tableViewHolder.costIcon.setVisibility(View.GONE);
            }
        } else {
            tableViewHolder.priceText.setText(R.string.purchased_table);
            tableViewHolder.costIcon.setVisibility(View.GONE);
        }
        // The matching row takes the stroke and becomes selectedView after any previously
        // selected, different image has its background cleared.
        if (Storage.getInstance().getCurrentBoardType().equals(table.id)) {
            tableViewHolder.tableImage.setBackgroundResource(R.drawable.game_board_white_stroke);
            if (this.selectedView != null && this.selectedView != tableViewHolder.tableImage) {
                this.selectedView.setBackgroundResource(0);
            }
            this.selectedView = tableViewHolder.tableImage;
        } else {
            // Clearing is needed because a recycled holder may still carry the stroke from a
            // selected table it showed earlier.
            tableViewHolder.tableImage.setBackgroundResource(0);
        }
        // Setting both listeners on every bind replaces those from the holder's earlier table, so
        // clicks act on the table now shown.
        tableViewHolder.priceParent.setOnClickListener(new PlayerDelayedTask(tableViewHolder, 4));
        tableViewHolder.tableParent.setOnClickListener(new TableClickListener(this, table, tableViewHolder));
        // Only the image lookup sits inside the try; an exception there is caught and the bind
        // completes.
        try {
            String str = table.id;
            // 65535 is the largest char value and matches no case below, so an unrecognized id
            // falls to default and leaves the image from a previous bind.
            char imageIndex = 65535;
            // Each case compares the hash, and equals then rejects other strings that share it.
            // For example, "b1" hashes to 98*31+49 = 3087 and gives index 0, while "b14" gives 13.
            switch (str.hashCode()) {
                case 3087:
                    if (str.equals("b1")) {
                        imageIndex = 0;
                        break;
                    }
                    break;
                case 3088:
                    if (str.equals("b2")) {
                        imageIndex = 1;
                        break;
                    }
                    break;
                case 3089:
                    if (str.equals("b3")) {
                        imageIndex = 2;
                        break;
                    }
                    break;
                case 3090:
                    if (str.equals("b4")) {
                        imageIndex = 3;
                        break;
                    }
                    break;
                case 3091:
                    if (str.equals("b5")) {
                        imageIndex = 4;
                        break;
                    }
                    break;
                case 3092:
                    if (str.equals("b6")) {
                        imageIndex = 5;
                        break;
                    }
                    break;
                case 3093:
                    if (str.equals("b7")) {
                        imageIndex = 6;
                        break;
                    }
                    break;
                case 3094:
                    if (str.equals("b8")) {
                        imageIndex = 7;
                        break;
                    }
                    break;
                case 3095:
                    if (str.equals("b9")) {
                        imageIndex = 8;
                        break;
                    }
                    break;
                case 95745:
                    if (str.equals("b10")) {
                        imageIndex = 9;
                        break;
                    }
                    break;
                case 95746:
                    if (str.equals("b11")) {
                        imageIndex = 10;
                        break;
                    }
                    break;
                case 95747:
                    if (str.equals("b12")) {
                        imageIndex = 11;
                        break;
                    }
                    break;
                case 95748:
                    if (str.equals("b13")) {
                        imageIndex = 12;
                        break;
                    }
                    break;
                case 95749:
                    if (str.equals("b14")) {
                        imageIndex = 13;
                        break;
                    }
                    break;
            }
            // Each index sets the drawable named like the id and returns, which ends the bind.
            switch (imageIndex) {
                case 0:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b1);
                    return;
                case 1:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b2);
                    return;
                case 2:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b3);
                    return;
                case 3:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b4);
                    return;
                case 4:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b5);
                    return;
                case 5:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b6);
                    return;
                case 6:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b7);
                    return;
                case 7:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b8);
                    return;
                case 8:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b9);
                    return;
                case 9:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b10);
                    return;
                case 10:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b11);
                    return;
                case 11:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b12);
                    return;
                case 12:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b13);
                    return;
                case 13:
                    tableViewHolder.tableImage.setImageResource(R.drawable.b14);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final int getItemCount() {
        return this.tables.size();
    }

    /**
     * Returns at once when boardType is already current, so selecting the current board does
     * nothing. Otherwise it sets the changed-once flag, moves the stroke to v and saves the type
     * before notifying, so a listener reading Storage sees the new value.
     */
    public final void selectBoardType(String boardType, ImageView v) {
        if (!Storage.getInstance().getCurrentBoardType().equals(boardType)) {
            Storage.getInstance().setCurrentBoardTypeChangedOnce(true);
            v.setBackgroundResource(R.drawable.game_board_white_stroke);
            // Clears the previous image unless there is none or it is v itself.
            if (!(this.selectedView == null || this.selectedView == v)) {
                this.selectedView.setBackgroundResource(0);
            }
            this.selectedView = v;
            Storage.getInstance().setCurrentBoardType(boardType);
            // A set callback gets onBoardChanged. Otherwise only a MainActivity context is
            // refreshed, and only when its game fragment exists and is visible and the activity is
            // not finishing.
            if (this.callback != null) {
                this.callback.onBoardChanged();
            } else if (this.context instanceof MainActivity) {
                MainActivity activity = (MainActivity) this.context;
                GameFragment mainGameFragment = activity.getGameFragment();
                if (mainGameFragment != null && mainGameFragment.isVisible() && !activity.isFinishing()) {
                    mainGameFragment.applyBoardBackground();
                }
            }
        }
    }

    /**
     * Holds a row's child views, which the constructor leaves null and onCreateViewHolder fills
     * right after.
     */
    public static class TableViewHolder extends RecyclerView.ViewHolder {
        public ImageView costIcon;
        public TextView priceText;
        public LinearLayout priceParent;
        public ProgressBar progressBar;
        public LinearLayout tableParent;
        public ImageView tableImage;

        public TableViewHolder(View convertView) {
            super(convertView);
        }
    }
}
