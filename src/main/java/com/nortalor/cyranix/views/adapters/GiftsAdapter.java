/*
 * Shows gifts from a name-to-price map, using a caller-supplied item layout. Each row's image is
 * the drawable resource matching the gift name. Rows with no such drawable are hidden by
 * collapsing their container and spacer. Found gifts show their price with a coin icon, or the
 * free label when the price is zero or below, and tapping a row reports its price and name to the
 * selection listener.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.GiftSlectionListener;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;

public class GiftsAdapter extends RecyclerView.Adapter<GiftsAdapter.GiftViewHolder> {

    public final LayoutInflater inflater;
    public final Context context;
    public final HashMap<String, Integer> prices;
    public final GiftSlectionListener listener;
    /**
     * Holds the keys of prices, copied once at construction in HashMap iteration order. Entries
     * added to the map later do not become rows.
     */
    public final ArrayList giftNames;
    /**
     * giftImage, giftImagePrice and coinIcon must exist in this layout. gift_p and empty_view may
     * be absent, since binding null-checks them.
     */
    public final int layoutRes;

    public GiftsAdapter(Context context, HashMap<String, Integer> prices, GiftSlectionListener slectionListener,int layoutResId) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.prices = prices;
        this.listener = slectionListener;
        this.layoutRes=layoutResId;
        this.giftNames = new ArrayList(prices.keySet());
    }

    @Override
    public int getItemCount() {
        return giftNames.size();
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, int position) {
        final Context context = this.context;
        String giftName = (String) giftNames.get(position);
        // The gift image is the drawable named after the lower-cased gift name.
        int imageId;
        // Example: a gift named "Rose" is looked up as drawable "rose". When no such drawable
        // exists, getIdentifier returns 0, and any exception is logged and also mapped to 0.
        try {
            imageId = context.getResources().getIdentifier(giftName.toLowerCase(java.util.Locale.ROOT), "drawable",
                    context.getPackageName());
            if (imageId <= 0) {
                imageId = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
            e.toString();
            imageId = 0;
        }
        if (imageId != 0) {

            RelativeLayout mainContainer = holder.giftContainer;
            View extraSpaceView = holder.emptyView;
            View coinIcon = holder.coinIcon;
            TextView priceText = holder.priceText;
            ImageView imageView = holder.giftImage;

            if (mainContainer != null) {
                // Visibility is set back to VISIBLE because a recycled holder may have been hidden
                // for a gift without an image.
                mainContainer.setVisibility(View.VISIBLE);
            }

            if(extraSpaceView != null) {
                extraSpaceView.setVisibility(View.VISIBLE);
            }

            // The old image is cleared first so a recycled row does not show the previous gift
            // while the new one loads.
            imageView.setImageResource(0);
            Utilities.loadImage(context, imageId, imageView, 0);
            int price = prices.get(giftNames.get(position));
            // Example: price 50 shows "50" with the coin icon, while price 0 shows the free string
            // and removes the coin icon from the layout.
            if (price > 0) {
                priceText.setText("" + prices.get(giftNames.get(position)));
                coinIcon.setVisibility(View.VISIBLE);
            } else {
                priceText.setText(context.getString(R.string.free));
                coinIcon.setVisibility(View.GONE);
            }
        } else {
            // Missing images collapse the row with GONE rather than INVISIBLE, so it takes no
            // space.
            RelativeLayout mainContainer = holder.giftContainer;
            View extraSpaceView = holder.emptyView;
            if (mainContainer != null) {
                mainContainer.setVisibility(View.GONE);
            }

            if(extraSpaceView != null) {
                extraSpaceView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public GiftsAdapter.GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutRes, parent, false);
        return new GiftViewHolder(view);
    }




    public class GiftViewHolder extends RecyclerView.ViewHolder {
        public final ImageView giftImage;
        public final TextView priceText;
        public final RelativeLayout giftContainer;

        public final View emptyView;

        public final View coinIcon;

        public GiftViewHolder(View view) {
            super(view);
            giftImage = (ImageView)view.findViewById(R.id.giftImage);
            priceText = (TextView)view.findViewById(R.id.giftImagePrice);
            giftContainer = view.findViewById(R.id.gift_p);
            emptyView=view.findViewById(R.id.empty_view);
            coinIcon=view.findViewById(R.id.coinIcon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the current price from the map, the gift name and false as the third
                    // argument.
                    if (listener != null) {
                        String item = (String)giftNames.get(getAdapterPosition());
                        int price = prices.get(item);
                        listener.onGiftSelected(price, item, false);
                    }
                }
            });
        }
    }
}
