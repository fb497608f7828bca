/*
 * Lists bet rooms as text-only rows reading "Room with" followed by the coin amount, with no coin
 * icon. It uses the same formatting as SmallBetAdapter, but the gold color comes from an HTML font
 * tag parsed by Html.fromHtml instead of a span at a fixed offset.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.utils.Utilities;

import java.lang.ref.WeakReference;
import java.util.List;

public class SmallBetPrivateRoomAdapter extends RecyclerView.Adapter<SmallBetPrivateRoomAdapter.SmallBetViewHolder> {

    public final LayoutInflater inflater;
    /**
     * Held weakly, so once the context is collected, binding skips setting the white text color.
     */
    public final WeakReference contextRef;


    public int selectedIndex;

    /**
     * The constructor takes a raw list and stores it by reference, so each element must really be
     * a KeyIntValue.
     */
    public final List<KeyIntValue> items;


    public SmallBetPrivateRoomAdapter(Context context, List items){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        contextRef = new WeakReference(context);
    }
    @NonNull
    @Override
    public final SmallBetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.small_bet_private_room_item, parent, false);
        SmallBetViewHolder holder = new SmallBetViewHolder(view);
        holder.feeText = view.findViewById(R.id.feeText_smallBetItem);
        return holder;
    }



    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull SmallBetViewHolder holder, int position) {
        KeyIntValue item = (KeyIntValue)items.get(position);


        TextView feeLabel = holder.feeText;


        if(contextRef.get() != null){
            feeLabel.setTextColor(((Context) contextRef.get()).getColor(R.color.white));
        }
        String text = Utilities.getCoinCountText(item.getValue(), 10000L);

        text = text.replace(" ", "");
        // The font tag colors only the amount and does not depend on the prefix's length.
        text = "Room with <font color='#f9c61d'>" + text + "</font>";
        feeLabel.setText(Html.fromHtml(text));

    }

    public static class SmallBetViewHolder extends RecyclerView.ViewHolder{

        public TextView feeText;


        public SmallBetViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
