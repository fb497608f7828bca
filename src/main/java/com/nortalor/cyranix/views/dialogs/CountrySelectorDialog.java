/*
 * Full-screen dialog listing the countries held by the shared CountryReader in a one-column grid,
 * with a spinner until they are loaded. onCreate either fills the list at once or registers itself
 * as the reader's listener and starts a load that later calls populateCountryList. The preselected
 * country is moved to the top and marked as the starting selection, taps record the choice, and
 * Save hands it to the edit-profile dialog through the callback before dismissing.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.CountryReader;
import com.nortalor.cyranix.utils.GridSpacingItemDecoration;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.adapters.CountryListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectorDialog extends Dialog {
    /**
     * Index the preselected country holds after being moved to the front; -1 tells the adapter
     * nothing is preselected.
     */
    public static final int DEFAULT_POSITION = 0;
    public final Context context;
    public final CountrySelectorCallback callback;
    public final String preselectedCountry;

    /**
     * Written only by the adapter's selection listener; while null or empty, Save just dismisses.
     */
    public String selectedCountry;

    public ProgressBar loadingBar;
    public RecyclerView countryList;

    /**
     * The title feature must be requested before onCreate sets the content view; the transparent
     * window background lets the layout's own background show.
     */
    public CountrySelectorDialog(Context context, String preselectedCountry, CountrySelectorCallback callback) {
        super(context, R.style.SlidingFullScreenDialogIntpr);
        setTitle(null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.context = context;
        this.callback = callback;
        this.preselectedCountry = preselectedCountry;
    }

    public final void populateCountryList() {
        // Does nothing until onCreate has found the list.
        if (countryList != null) {
            loadingBar.setVisibility(View.GONE);
            countryList.setVisibility(View.VISIBLE);

            final ArrayList<String> newList = new ArrayList<>(CountryReader.getInstance().countries.keySet());
            final String orderdata = preselectedCountry;
            int index;
            boolean reordered = false;
            // Move the preselected country to the top of the list
            if (orderdata != null && (index = newList.indexOf(orderdata)) > -1) {
                final String data = orderdata;
                newList.remove(index);
                newList.add(0, data);
                reordered = true;
            }

            final CountryListAdapter adapter = new CountryListAdapter(context, reordered ? DEFAULT_POSITION : -1);
            adapter.selectionListener = country -> selectedCountry = country;
            adapter.accessoriesList = newList;
            adapter.notifyDataSetChanged();
            countryList.setAdapter(adapter);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_country_list);
        // Tapping outside the inner panel dismisses; the inner panel's empty listener consumes its
        // own taps so they never reach the outer one.
        findViewById(R.id.root_select_country).setOnClickListener(v -> dismiss());
        findViewById(R.id.root_select_country_2).setOnClickListener(v -> {

        });

        countryList = findViewById(R.id.countryList_countrySelectorDialog);
        countryList.setLayoutManager(new GridLayoutManager(context, 1));
        final int spacingInPixels = context.getResources()
                .getDimensionPixelSize(R.dimen.margin_medium);
        final GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration();
        itemDecoration.spanCount = 1;
        itemDecoration.spacing = spacingInPixels;
        countryList.addItemDecoration(itemDecoration);

        loadingBar = findViewById(R.id.loadingCountry_countryDialog);
        loadingBar.getIndeterminateDrawable().setColorFilter(getContext().getColor(R.color.newYellowBlock), PorterDuff.Mode.SRC_IN);

        // The listener is set before loadCountries starts, so a load that finishes straight away
        // still reaches populateCountryList; setting it replaces any listener already on the
        // reader.
        if (!CountryReader.getInstance().countries.isEmpty() && !CountryReader.getInstance().loading) {
            populateCountryList();
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            countryList.setVisibility(View.GONE);
            CountryReader.getInstance().listener = () -> populateCountryList();
            CountryReader.getInstance().loadCountries(context);
        }

        final Button btn = findViewById(R.id.save_countryList);
        // The callback must be an EditProfileCountryCallback, since it is cast without a check.
        btn.setOnClickListener(v -> {
            if (callback != null && selectedCountry != null && !selectedCountry.isEmpty()) {
                final EditProfileCountryCallback editProfileCallback = (EditProfileCountryCallback) callback;
                Utilities.logD("EditProfileDialog_edit_user", "userCountryCode : " + selectedCountry);
                editProfileCallback.editProfileDialog.setCountry(selectedCountry);
            }
            dismiss();
        });
        findViewById(R.id.close_countryDialog).setOnClickListener(v -> dismiss());
    }


    public interface CountrySelectorCallback {}

}
