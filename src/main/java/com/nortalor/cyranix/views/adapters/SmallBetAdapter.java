/*
 * Lists bet rooms as rows with a coin icon and a label reading "Room with" followed by the room's
 * coin amount in gold. Each item is a KeyIntValue whose value is formatted by
 * Utilities.getCoinCountText, stripped of spaces and colored by a span that starts at a fixed
 * offset.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.models.KeyIntValue;
import com.nortalor.cyranix.utils.Utilities;

import java.lang.ref.WeakReference;
import java.util.List;

public class SmallBetAdapter extends RecyclerView.Adapter<SmallBetAdapter.SmallBetViewHolder> {

    public final LayoutInflater inflater;
    /**
     * Held weakly, so the adapter does not keep the context alive; once the context is collected,
     * bound rows keep the layout's own text color.
     */
    public final WeakReference contextRef;


    public int selectedIndex;

    /**
     * A raw list used by reference: every element must be a KeyIntValue, and changes show only
     * after the adapter is notified.
     */
    public final List items;


    public SmallBetAdapter(Context context, List items){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        contextRef = new WeakReference(context);
    }
    @NonNull
    @Override
    public final SmallBetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.small_bet_item, parent, false);
        SmallBetViewHolder holder = new SmallBetViewHolder(view);
        holder.feeText = view.findViewById(R.id.feeText_smallBetItem);
        holder.coinView = view.findViewById(R.id.coinView_smallBetItem);
        return holder;
    }

    /**
     * Returns the same KeyIntValue a row is bound from, looked up by adapter position.
     */
    public final KeyIntValue getItem(int position){
        return (KeyIntValue)items.get(position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull SmallBetViewHolder holder, int position) {
        KeyIntValue item = (KeyIntValue)items.get(position);

        ImageView coinImg = holder.coinView;
        TextView feeLabel = holder.feeText;

        coinImg.setImageResource(R.drawable.coin);

        if(contextRef.get() != null){
            feeLabel.setTextColor(((Context) contextRef.get()).getColor(R.color.white));
        }



        String text = Utilities.getCoinCountText(item.getValue(), 10000L);


        // Every space is removed from the formatted amount before the prefix is added.
        text = text.replace(" ", "");
        text = "Room with " + text;
        SpannableString styledText= new SpannableString(text);
        // The span starts at index 10, the length of the prefix "Room with " (four letters, a
        // space, four letters, a space), so only the amount is colored. Changing the prefix text
        // means changing this offset too.
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#f9c61d")), 10, styledText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        feeLabel.setText(styledText);
    }

    public static class SmallBetViewHolder extends RecyclerView.ViewHolder{

        public ImageView coinView;
        public TextView feeText;


        public SmallBetViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
