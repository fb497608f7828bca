/*
 * Shows a selectable list of country keys. Each row displays the name looked up in CountryReader's
 * countries map and a flag drawable resolved from the same key. At most one row carries a visible
 * selection mark, tracked by selectedPosition as a list index, where -1 means none. A row click
 * moves that index, rebinds the old and new rows, and passes the clicked key to the selection
 * listener.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.CountryReader;
import com.nortalor.cyranix.utils.DrawableResources;

import java.util.ArrayList;

public class CountryListAdapter extends RecyclerView.Adapter<CountryListAdapter.CountryViewHolder>
{
    public OnCountrySelectedListener selectionListener;
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * This is an index into accessoriesList, not a key. The constructor seeds it, and only row
     * clicks change it after that.
     */
    public int selectedPosition = -1;

    /**
     * Starts empty, and the row count follows its size. Each entry is both the map key for the
     * displayed name and the name passed to DrawableResources for the flag.
     */
    public ArrayList<String> accessoriesList;

    public CountryListAdapter(Context c,int selectedCountry) {
        inflater = LayoutInflater.from(c);
        accessoriesList = new ArrayList<String>();
        context = c;
        selectedPosition = selectedCountry;
    }

    @Override
    public int getItemCount() {
        return accessoriesList.size();
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        if (accessoriesList.size() > 0) {
            String item = accessoriesList.get(position);
            TextView countryName = holder.countryName;
            View selectedMark = holder.selectedMark;
            ImageView flagImage = holder.flagImage;
            countryName.setText((CharSequence) CountryReader.getInstance().countries.get(item));

            // A non-positive id means no flag was found, so the image is cleared. Otherwise a
            // recycled row would keep the previous country's flag.
            int accessoriesId = DrawableResources.getDrawableId(context, item);

            if(accessoriesId > 0)
                flagImage.setImageResource(accessoriesId);
            else
                flagImage.setImageDrawable(null);

            // Both branches set visibility because a recycled holder may still show the mark from
            // another row.
            if(position == selectedPosition){
              selectedMark.setVisibility(View.VISIBLE);
            }else{
                selectedMark.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(inflater.inflate(R.layout.item_country, parent, false));
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        public final ImageView flagImage;
        public final TextView countryName;
        public final View selectedMark;

        public CountryViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.parent_countryItem);
            flagImage = (ImageView) itemView.findViewById(R.id.flag_countryItem);
            countryName = (TextView) itemView.findViewById(R.id.country_countryItem);
            selectedMark = itemView.findViewById(R.id.selected_countryItem);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, clicks neither move the selection nor report anything.
                    if(selectionListener !=null ){
                        // Example: with row 3 selected, clicking row 5 stores 5 and rebinds rows 3
                        // and 5, so only those two mark states change. Clicking row 3 again skips
                        // this block but still reports its key.
                        if(getAdapterPosition() != selectedPosition){
                            int oldPosition = selectedPosition;
                            selectedPosition = getAdapterPosition();
                            if(oldPosition > -1){
                                notifyItemChanged(oldPosition);
                            }
                            notifyItemChanged(selectedPosition);
                        }
                        selectionListener.onCountrySelected(accessoriesList.get(getAdapterPosition()));
                    }
                }
            });

        }
    }

    public interface OnCountrySelectedListener {
        public void onCountrySelected(String accID);
    }
}
