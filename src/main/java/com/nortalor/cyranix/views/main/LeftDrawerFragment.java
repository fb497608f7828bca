package com.nortalor.cyranix.views.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.adapters.DrawerItemsAdaptor;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

/**
 * Side menu with five fixed entries and a native ad area.
 */
public class LeftDrawerFragment extends Fragment {

    // Reference to the activity hosting this left fragment
    public MainActivity interactionListener;

    public ArrayList<String> menuTitles;
    public ArrayList<Integer> menuIcons;
    public RelativeLayout adContainer;
    public DrawerItemsAdaptor menuAdapter;
    public NativeAdView nativeAdRoot;
    public boolean enabled = true;
    public boolean isInfoVisible = true;
    public View rootLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_left_drawer, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null if onViewCreated never ran or found no such view. In that case nothing is released.
        if (nativeAdRoot != null) {
            // release the native ad view
            nativeAdRoot.destroy();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootLayout = view;
        RecyclerView drawerRecyclerView = view.findViewById(R.id.rv_drawer_items);

        adContainer = view.findViewById(R.id.adView);
        nativeAdRoot = view.findViewById(R.id.nativeAdRoot);

        drawerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // requireActivity throws IllegalStateException if the fragment is not attached.
        FragmentActivity activity = requireActivity();
        //Set the options list
        menuTitles = new ArrayList<>();
        // Titles and icons are paired by index in the adapter, so both lists must keep the same
        // order and length.
        menuTitles.add(getString(R.string.change_table));
        menuTitles.add(getString(R.string.settings));
        menuTitles.add(getString(R.string.info_drawer_name));
        menuTitles.add(getString(R.string.report_an_issue));
        menuTitles.add(getString(R.string.exit_to_lobby));

        //Set the icons for options
        menuIcons = new ArrayList<>();
        menuIcons.add(R.drawable.change_table_icon);
        menuIcons.add(R.drawable.setting_icon_side_menu);
        menuIcons.add(R.drawable.info);
        menuIcons.add(R.drawable.support_icon);
        menuIcons.add(R.drawable.exittolobby_icon);
        menuAdapter = new DrawerItemsAdaptor(activity, menuTitles,
                menuIcons, new MainFragmentCallback(this));

        view.findViewById(R.id.close_drawer).setOnClickListener(new MultiActionClickListener(this, 2));
        // Ad loading runs on a new thread each time the view is created. It is started before the
        // adapter is attached.
        Thread mThread= new Thread(new LeftDrawerAdRunnable(this, 0));
        mThread.start();
        drawerRecyclerView.setAdapter(menuAdapter);
    }
}
